/*
 * Gives callable handles to class_1297's removeFromDimension and unsetRemoved through
 * Mixin-generated invokers on a cast instance.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1297.class)
public interface EntityInvoker {
    @Invoker("removeFromDimension")
    void invokeRemoveFromDimension();

    @Invoker("unsetRemoved")
    void invokeUnsetRemoved();
}
