/*
 * When allowMaceInEnderChest is off, the hook stops a click inside method_31566 just before it
 * calls method_57432. It compares the clicked slot's inventory with the inventory from
 * player.method_7274, and returns false when the other stack holds a mace.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;
import fr.alderen.kamoof.config.JsonConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5536;
import net.minecraft.class_5537;
import net.minecraft.class_5630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5537.class)
public class BundleItemMixin {

    @Inject(method = "method_31566", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9276$class_9277;method_57432(Lnet/minecraft/class_1799;)I"), cancellable = true)
    private void onClicked(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference, CallbackInfoReturnable<Boolean> cir) {
        if (!JsonConfig.allowMaceInEnderChest()) {
            // Mace.isMace is shared static state, and it is cleared before each containsMace check
            // so a value from an earlier check does not carry over.
            Mace.isMace = false;
            if (slot.field_7871 == player.method_7274()) {
                if (Mace.containsMace(otherStack)) {
                    // On this cancellable callback, setReturnValue ends method_31566 at once, so
                    // method_57432 never runs for this click.
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
