/*
 * Enforces the mace limit on shift-clicks from slot 0 of class_1723. The HEAD hook cancels the
 * move when the result stack would push the crafted total past the configured limit; otherwise it
 * sets addLater. The RETURN hook then reports the moved count to Mace.onCrafted and calls
 * method_7609 on the player's inventory. addLater carries the decision between the two hooks on
 * the same handler instance.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;
import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.JsonData;

import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public class PlayerScreenHandlerMixin {
    /**
     * Set only at HEAD and cleared at RETURN, so each handler holds at most one pending report.
     */
    private boolean addLater = false;

    @Inject(
        method = "quickMove(Lnet/minecraft/entity/player/PlayerEntity;I)Lnet/minecraft/item/ItemStack;",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quickMove(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        class_1723 handler = (class_1723) (Object) this;
        class_1735 screenSlot = handler.field_7761.get(slot);

        // Only the crafting result slot (index 0) crafts; moving a mace already held is not counted.
        if (slot == 0 && screenSlot.method_7681()) {
            class_1799 stack = screenSlot.method_7677();
            Mace.isMace = false;

            if (Mace.containsMace(stack)) {
                // Cancel the shift-click if it would exceed the mace limit
                if (stack.method_7947() + JsonData.data.mace.crafted > JsonConfig.config.maceLimiter.limit) {
                    // setReturnValue cancels the method, so the RETURN hook does not run and
                    // addLater stays false.
                    cir.setReturnValue(class_1799.field_8037);
                } else {
                    addLater = true;
                }
            }
        }
    }

    @Inject(
        method = "quickMove(Lnet/minecraft/entity/player/PlayerEntity;I)Lnet/minecraft/item/ItemStack;",
        at = @At("RETURN")
    )
    private void quickMoveReturn(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        if (addLater) {
            addLater = false;
            // Counts the stack that quickMove returned, not the stack seen at HEAD.
            Mace.onCrafted(player.method_73183().method_8503(), player, cir.getReturnValue().method_7947());
            class_1723 handler = (class_1723) (Object) this;
            handler.method_7609(player.method_31548());
        }
    }
}
