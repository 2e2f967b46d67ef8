// Stand-in for Minecraft's crafter RecipeCache (host class, served by no registry here): own plain
// code. It implements the mod's RecipeCacheInvoker, as the host's Mixin makes the real class do.
package net.minecraft;

import fr.alderen.kamoof.mixin.RecipeCacheInvoker;

/** The crafters' last recipe lookups, valid for one recipe manager (the stand-in keeps none). */
public class class_8884 implements RecipeCacheInvoker {
    private class_1863 recipeManager;

    @Override
    public void invokeValidateRecipeManager(class_3218 world) {
        // Only records the manager here; Minecraft's also clears the cache when it changed.
        recipeManager = world.method_8503().method_3772();
    }
}
