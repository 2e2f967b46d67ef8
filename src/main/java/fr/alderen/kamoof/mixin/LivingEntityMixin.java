/*
 * Injects just before damage in class_1309 calls onDeath, and acts only when the entity is a
 * class_1657. A disguised player first gets the ON_DEATH message and is undisguised. A head stack
 * is then built with a profile component made from the player's name string. With pact 1, the head
 * gets method_7939(3), is passed to method_5775, and the pact is deleted. With pact 2, the pact is
 * deleted and the head is not passed on. Otherwise the single head goes to method_5775.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Kamoof;
import fr.alderen.kamoof.Pact;
import fr.alderen.kamoof.data.JsonData;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(
        method = "damage",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/LivingEntity;onDeath(Lnet/minecraft/entity/damage/DamageSource;)V"
        )
    )
    private void onDeath(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if ((Object)this instanceof class_1657 playerEntity) {
            if (Kamoof.isDisguise(playerEntity)) {
                playerEntity.method_7353(Kamoof.getSystemMessage(Kamoof.ON_DEATH), false);
                Kamoof.undisguise(playerEntity, true, false, null);
            }

            class_1799 head = new class_1799(class_1802.field_8575);

            class_9296 dynamicProfileComponent = class_9296.method_74889(playerEntity.method_5477().getString());

            head.method_57379(class_9334.field_49617, dynamicProfileComponent);

            // Type 1 is checked first, so it takes precedence if both were stored.
            if (JsonData.hasPact(playerEntity.method_5667(), 1)) {
                head.method_7939(3);
                playerEntity.method_5775(world, head);
                Pact.deletePact1(playerEntity, true, true);
            } else if (JsonData.hasPact(playerEntity.method_5667(), 2)) {
                Pact.deletePact2(playerEntity, true, true);
            } else {
                playerEntity.method_5775(world, head);
            }
        }
    }
}
