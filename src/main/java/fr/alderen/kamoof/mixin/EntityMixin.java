/*
 * Adds a cancellable injection at the head of class_1297's method_18002, but its body is empty. It
 * never sets a return value, so the original method still runs and builds the packet itself.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_3231;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityMixin {
    @Inject(method = "method_18002", at = @At("HEAD"), cancellable = true)
    private void createSpawnPacket(class_3231 entityTrackerEntry, CallbackInfoReturnable<class_2596<class_2602>> cir) {

    }
}
