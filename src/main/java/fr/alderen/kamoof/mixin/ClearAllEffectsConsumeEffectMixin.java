/*
 * Hooks the end of class_10133's onConsume so that, after it runs, a user holding pact type 2 gets
 * it reapplied through Pact.addPact2. The cast to class_1657 throws ClassCastException if the user
 * with that pact UUID is any other kind of entity.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Pact;
import fr.alderen.kamoof.data.JsonData;

import net.minecraft.class_10133;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_10133.class)
public class ClearAllEffectsConsumeEffectMixin {
    @Inject(
        method = "onConsume",
        at = @At("TAIL")
    )
    private static void onConsume(class_1937 world, class_1799 stack, class_1309 user, CallbackInfoReturnable<Boolean> cir) {
        if (JsonData.hasPact(user.method_5667(), 2)) {
            Pact.addPact2((class_1657) user, false, false);
        }
    }
}
