// Stand-in for Minecraft's ServerRecipeManager (host class, served by no registry here): own plain
// code. It implements the mod's ServerRecipeManagerAccessor, as the host's Mixin makes the real class
// do. The stand-in server loads three recipes of the vanilla data pack.
package net.minecraft;

import fr.alderen.kamoof.mixin.ServerRecipeManagerAccessor;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class class_1863 implements ServerRecipeManagerAccessor {
    private class_10289 preparedRecipes = class_10289.method_64700(List.of(
        entry("mace", "crafting", "mace"), entry("crafter", "crafting", "crafter"), entry("stone_bricks_from_stone_stonecutting", "stonecutting", "stone_bricks")));

    private static class_8786<?> entry(String id, String kind, String result) {
        return new class_8786<>(class_5321.method_29179(class_7924.field_52178, class_2960.method_60654(id)), new Loaded(kind, class_2960.method_60654(result)));
    }

    @Override
    public class_10289 getPreparedRecipes() {
        return preparedRecipes;
    }

    /** Takes these recipes as the loaded ones. */
    @Override
    public void invokeApply(class_10289 preparedRecipes, class_3300 resourceManager, class_3695 profiler) {
        this.preparedRecipes = preparedRecipes;
    }

    /** The stand-in's recipes need no feature flag: all stay enabled. */
    @Override
    public void invokeInitialize(class_7699 features) {
    }

    public Optional<class_8786<?>> method_8130(class_5321<class_1860<?>> key) {
        return preparedRecipes.method_64695().stream().filter(entry -> entry.comp_1932().equals(key)).findFirst();
    }

    public Set<class_2960> method_64692() {
        return preparedRecipes.method_64695().stream().map(entry -> entry.comp_1933().result()).collect(Collectors.toSet());
    }

    public List<class_8786<?>> method_64694() {
        return preparedRecipes.method_64695().stream().filter(entry -> entry.comp_1933().kind().equals("stonecutting")).toList();
    }

    /** A recipe read from a data pack. */
    record Loaded(String kind, class_2960 result) implements class_1860<Object> {
    }
}
