/*
 * Exposes class_8886's static RECIPE_CACHE field; Mixin supplies the body, so the throw runs only
 * if the mixin is not applied.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_8884;
import net.minecraft.class_8886;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8886.class)
public interface CrafterBlockAccessor {
    @Accessor("RECIPE_CACHE")
    static class_8884 getRecipeCache() {
        throw new UnsupportedOperationException();
    }
}
