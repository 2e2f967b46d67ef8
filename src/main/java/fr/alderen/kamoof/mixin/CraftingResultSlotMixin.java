/*
 * Before class_1734's onTakeItem runs, resets the shared Mace.isMace flag. When the taken stack
 * contains a mace, it passes the stack's count to Mace.onCrafted together with the value from
 * player.method_73183().method_8503(). Running at HEAD means the report comes before the take
 * itself.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class CraftingResultSlotMixin {
    @Inject(
        method = "onTakeItem",
        at = @At("HEAD")
    )
    private static void onTakeItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
        Mace.isMace = false;
        if (Mace.containsMace(stack)) {
            Mace.onCrafted(player.method_73183().method_8503(), player, stack.method_7947());
        }
    }
}
