/*
 * Limits maces taken by quick-moving the crafting result. The HEAD hook cancels the move with the
 * empty stack when the result's count plus the stored crafted total would pass the configured
 * limit; otherwise it sets addLater. The RETURN hook of the same call reads that flag, records the
 * count actually moved through Mace.onCrafted and then calls method_7609 with the player's
 * inventory.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;
import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.JsonData;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1714.class)
public class CraftingScreenHandlerMixin {
    /**
     * This flag carries the decision from HEAD to RETURN of one quick-move on this handler; it is
     * set only for an allowed mace move and cleared as soon as it is read.
     */
    private boolean addLater = false;

    @Inject(method = "method_7601(Lnet/minecraft/class_1657;I)Lnet/minecraft/class_1799;", at = @At("HEAD"), cancellable = true)
    private void quickMove(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        class_1714 self = (class_1714) (Object) this;

        class_1735 screenSlot = self.field_7761.get(slot);
        // Only the result slot (index 0) crafts. Null and empty slots are skipped, so an empty
        // quick-move is never counted.
        if (slot == 0 && screenSlot != null && screenSlot.method_7681()) {
            class_1799 stack = screenSlot.method_7677();

            Mace.isMace = false;
            if (Mace.containsMace(stack)) {
                // Example with crafted 2 and limit 3: a stack of 2 gives 4 > 3 and the move is
                // cancelled, while a stack of 1 gives 3, which is not over the limit, so it is
                // allowed.
                if (stack.method_7947() + JsonData.data.mace.crafted > JsonConfig.config.maceLimiter.limit) {
                    cir.setReturnValue(class_1799.field_8037);
                } else {
                    this.addLater = true;
                }
            }
        }
    }

    @Inject(method = "method_7601(Lnet/minecraft/class_1657;I)Lnet/minecraft/class_1799;", at = @At("RETURN"))
    private void quickMoveReturn(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        if (this.addLater) {
            this.addLater = false;
            // The count comes from the returned stack, not the stack checked at HEAD.
            Mace.onCrafted(player.method_73183().method_8503(), player, cir.getReturnValue().method_7947());
            class_1714 self = (class_1714) (Object) this;
            self.method_7609(player.method_31548());
        }
    }
}
