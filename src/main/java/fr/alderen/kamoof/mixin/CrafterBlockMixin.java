/*
 * Redirects the call where class_8886 hands off a crafted stack, so that stacks holding a mace are
 * counted. The hook passes the stack count to Mace.onCrafted, with the server from method_8503 and
 * no player, and then runs the original method_54476 through CrafterBlockInvoker.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8786;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_8886.class)
public class CrafterBlockMixin {
    @Redirect(method = "method_54478", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8886;method_54476(Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_8887;Lnet/minecraft/class_1799;Lnet/minecraft/class_2680;Lnet/minecraft/class_8786;)V"))
    private void onTransferOrSpawnStack(class_8886 instance, class_3218 world, class_2338 pos, class_8887 crafterBlockEntity, class_1799 itemStack, class_2680 state, class_8786<?> recipeEntry) {
        Mace.isMace = false;
        if (Mace.containsMace(itemStack)) {
            // No player is tied to this path, so null is passed, and the whole stack is counted,
            // for example 1 for a single mace.
            Mace.onCrafted(world.method_8503(), null, itemStack.method_7947());
        }

        ((CrafterBlockInvoker) instance).invokeTransferOrSpawnStack(world, pos, crafterBlockEntity, itemStack, state, recipeEntry);
    }
}
