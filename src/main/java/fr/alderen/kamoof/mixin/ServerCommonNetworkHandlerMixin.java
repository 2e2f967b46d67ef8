/*
 * Runs after onCustomClickAction finishes and reacts only to the "pact" action ID. It scans each
 * hand for a stack whose item is class_1802.field_8360 and whose class_9334.field_49606 component
 * equals Kamoof.getWrittenBookContentComponent(true). If the payload is the string tag "1" or "2",
 * it consumes one of that stack, calls method_7346 on the player, clears the pact, adds the chosen
 * pact and plays the animation in the player's world.
 */
package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Kamoof;
import fr.alderen.kamoof.Pact;

import java.util.Optional;

import net.minecraft.class_11411;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8609;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8609.class)
public class ServerCommonNetworkHandlerMixin {

    @Inject(method = "onCustomClickAction", at = @At("TAIL"))
    private void onCustomClickAction(class_11411 packet, CallbackInfo info) {
        // The cast works only when the runtime handler is a class_3244; the player is read from
        // that class's field.
        final class_3244 networkHandler = ((class_3244)(Object)this);
        final class_3222 player = networkHandler.field_14140;
        final class_3218 world = player.method_51469();
        final class_2960 pactID = class_2960.method_60655(Kamoof.MOD_ID, "pact");
        // The payload is compared as an Optional of a string tag, so an empty payload or any other
        // value leaves the player unchanged.
        final Optional<class_2520> pactChoice1 = Optional.of(class_2519.method_23256("1"));
        final Optional<class_2520> pactChoice2 = Optional.of(class_2519.method_23256("2"));

        if (pactID.equals(packet.comp_4294())) {
            // Both hands are checked and nothing stops the loop, so a qualifying book in each hand
            // applies the choice twice and takes one from each stack.
            for (class_1268 hand : class_1268.values()) {
                class_1799 stack = player.method_5998(hand);
                if(stack.method_7909() == class_1802.field_8360) {
                    class_9302 contentBook = stack.method_58694(class_9334.field_49606);
                    if(contentBook != null && contentBook.equals(Kamoof.getWrittenBookContentComponent(true))) {
                        if (pactChoice1.equals(packet.comp_4295()) || pactChoice2.equals(packet.comp_4295())) {
                            stack.method_57008(1, player);
                            player.method_7346();
                            // The pact is cleared before the add, so exactly one of the two
                            // branches below sets the new pact.
                            Pact.deletePact(player, false, false);
                            if (pactChoice1.equals(packet.comp_4295())) {
                                Pact.addPact1(player, true, true);
                            }
                            if (pactChoice2.equals(packet.comp_4295())) {
                                Pact.addPact2(player, true, true);
                            }
                            Pact.executeAnimation(world, player);
                        }
                    }
                }
            }
        }
    }
}
