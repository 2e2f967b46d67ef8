/*
 * Hooks the start of canInsert so that, when the config disallows maces in ender chests and the
 * slot's inventory is a class_1730, a stack for which Mace.containsMace is true cannot be
 * inserted; in every other case the normal canInsert logic runs.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;
import fr.alderen.kamoof.config.JsonConfig;

import net.minecraft.class_1263;
import net.minecraft.class_1730;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class SlotMixin {
    //Blocks maces from being inserted into ender chest slots
    @Shadow @Final public class_1263 field_7871;

    @Inject(method = "canInsert", at = @At("HEAD"), cancellable = true)
    private void blockMaceInEnderChest(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!JsonConfig.allowMaceInEnderChest() && (Object) field_7871 instanceof class_1730) {
            // Resets the shared static Mace.isMace flag before each containsMace check.
            Mace.isMace = false;
            if (Mace.containsMace(stack)) {
                // Setting the return value cancels the rest of canInsert and reports the slot as
                // refusing the stack.
                cir.setReturnValue(false);
            }
        }
    }
}
