/*
 * Targets class_3244 with an empty body, so it adds nothing.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
}
