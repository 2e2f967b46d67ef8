/*
 * Runs Ritual.onPlaceHead after a player head has been used on a block. It does this with two
 * hooks around the stack's use-on-block call inside method_14262. The before-hook records the item
 * in wasPlayerHead and the after-hook reads it. The two hooks therefore work as a pair around the
 * same call and share that field.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Ritual;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {

    // Remembers, before the stack is used on the block, whether it was a player head,
    // since the stack may already be consumed when the after-hook runs.
    private boolean wasPlayerHead;

    @Inject(method = "method_14262",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7981(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", shift = At.Shift.BEFORE))
    private void beforeUseOnBlock(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Compares the item rather than the whole stack, so a stack of any size counts; the field
        // is reassigned on every call, so no earlier value carries over.
        wasPlayerHead = stack.method_7909() == class_1802.field_8575;
    }

    /**
     * Shift AFTER runs once the call has returned, when the stack may have shrunk.
     */
    @Inject(method = "method_14262",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7981(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", shift = At.Shift.AFTER))
    private void afterUseOnBlock(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Rebuilt from the player, hand and hit result so that the target position can be derived
        // here.
        class_1838 context = new class_1838(player, hand, hitResult);
        // The wrapped call's result is never checked, so only the remembered item decides whether
        // the ritual hook runs.
        if (wasPlayerHead) Ritual.onPlaceHead(context.method_8037().method_10093(context.method_8038()), (class_3218) world);
    }
}
