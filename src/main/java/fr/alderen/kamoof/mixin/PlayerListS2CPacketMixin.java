/*
 * Hooks the class_2703 constructor that takes an action set and a collection of players. At HEAD,
 * before the constructor body runs, it calls Kamoof.getdisguised on each player in the collection,
 * so whatever that call does to a player is already in place when the packet is built from it.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Kamoof;

import java.util.Collection;
import java.util.EnumSet;

import net.minecraft.class_2703;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2703.class)
public class PlayerListS2CPacketMixin {
    @Inject(
        method = "<init>",
        at = @At("HEAD"))
    private static void PlayerListS2CPacketHEAD(
        EnumSet<class_2703.class_5893> actions,
        Collection<class_3222> players,
        CallbackInfo ci) {
        for (class_3222 player : players) {
            Kamoof.getdisguised(player);
        }
    }
    @Inject(
        method = "<init>",
        at = @At("TAIL"))
    private static void PlayerListS2CPacketTAIL(
        EnumSet<class_2703.class_5893> actions,
        Collection<class_3222> players,
        CallbackInfo ci) {
    }
}
