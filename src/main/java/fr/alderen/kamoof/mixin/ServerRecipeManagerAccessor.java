/*
 * Gives other code, by casting a class_1863 to this interface, read access to its preparedRecipes
 * field and direct calls to its apply and initialize methods.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_10289;
import net.minecraft.class_1863;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_7699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1863.class)
public interface ServerRecipeManagerAccessor {
    @Accessor("preparedRecipes")
    class_10289 getPreparedRecipes();

    /**
     * Passes the given prepared recipes, resource manager and profiler straight to apply.
     */
    @Invoker("apply")
    void invokeApply(class_10289 preparedRecipes, class_3300 resourceManager, class_3695 profiler);

    @Invoker("initialize")
    void invokeInitialize(class_7699 features);
}
