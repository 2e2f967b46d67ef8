/*
 * Lets code call class_8884's validateRecipeManager with a class_3218 through a Mixin-generated
 * invoker on a cast instance.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_8884;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_8884.class)
public interface RecipeCacheInvoker {
    @Invoker("validateRecipeManager")
    void invokeValidateRecipeManager(
        class_3218 world
    );
}
