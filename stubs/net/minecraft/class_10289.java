// Stand-in for Minecraft's PreparedRecipes (host class, served by no registry here): own plain code.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.List;

/** The loaded recipes, in order. */
public final class class_10289 {
    private final List<class_8786<?>> recipes;

    private class_10289(List<class_8786<?>> recipes) {
        this.recipes = recipes;
    }

    public static class_10289 method_64700(Iterable<class_8786<?>> recipes) {
        return new class_10289(ImmutableList.copyOf(recipes));
    }

    public Collection<class_8786<?>> method_64695() {
        return recipes;
    }
}
