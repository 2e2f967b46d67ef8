/*
 * Grants and removes two pacts on a player and draws a particle effect around them. Each add or
 * delete method can save the change in JsonData under the player's UUID and can send a system
 * message, depending on its two flags. Pact 1 changes an attribute value, and pact 2 applies or
 * removes a status effect. deletePact reads JsonData to choose which of the two to undo.
 */
package fr.alderen.kamoof;

import fr.alderen.kamoof.data.JsonData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class Pact {

    public static void addPact1(class_1657 player, Boolean message, Boolean save) {
        if (save)
            JsonData.addPact(player.method_5667(), 1);

        class_1324 entityAttributeInstance = player.method_6127().method_45329(class_5134.field_23716);
        // Sets the value to 30; deletePact1 puts it back to 20, so these two numbers must stay in
        // step.
        entityAttributeInstance.method_6192(30);
        if (message)
            player.method_7353(Kamoof.getSystemMessage(Kamoof.PACT_1), false);
    }

    public static void addPact2(class_1657 player, Boolean message, Boolean save) {
        if (save)
            JsonData.addPact(player.method_5667(), 2);

        // A duration of -1 keeps the effect without expiry until deletePact2 removes it, with both
        // boolean flags false.
        class_1293 statusEffectInstance = new class_1293(class_1294.field_5911, -1, 0, false, false);
        player.method_37222(statusEffectInstance, player);
        if (message)
            player.method_7353(Kamoof.getSystemMessage(Kamoof.PACT_2), false);
    }

    public static void deletePact(class_1657 player, Boolean message, Boolean save) {
        // Pact 1 is checked first, so a player recorded with both loses only pact 1; with neither,
        // nothing happens.
        if (JsonData.hasPact(player.method_5667(), 1))
            deletePact1(player, message, save);
        else if (JsonData.hasPact(player.method_5667(), 2))
            deletePact2(player, message, save);
    }

    public static void deletePact1(class_1657 player, Boolean message, Boolean save) {
        if (save)
            JsonData.removePact(player.method_5667());

        class_1324 entityAttributeInstance = player.method_6127().method_45329(class_5134.field_23716);
        entityAttributeInstance.method_6192(20);
        if (message)
            player.method_7353(Kamoof.getSystemMessage(Kamoof.PACT_1_ON_DEATH), false);
    }

    public static void deletePact2(class_1657 player, Boolean message, Boolean save) {
        if (save)
            JsonData.removePact(player.method_5667());

        player.method_6016(class_1294.field_5911);
        if (message)
            player.method_7353(Kamoof.getSystemMessage(Kamoof.PACT_2_ON_DEATH), false);
    }

    public static void executeAnimation(class_3218 serverWorld, class_1657 player) {
        double playerX = player.method_23317();
        double playerY = player.method_23320();
        double playerZ = player.method_23321();

        double radius = 1.5;
        int particlesLava = 300;
        int particlesFlame = 500;
        List<class_243> particlePositions = new ArrayList<>(particlesLava);

        // Random points on a sphere around the player
        for (int i = 0; i < particlesLava; i++) {
            // Taking z uniform in [-1, 1] and theta uniform in [0, 2π) spreads points evenly over
            // the sphere surface. For example, z = 0.6 gives r = 0.8, and theta = 0 then puts the
            // point 1.2 blocks along X and 0.9 along Z from the player.
            double theta = 2 * Math.PI * Math.random();
            double z = 2 * Math.random() - 1;
            double r = Math.sqrt(1 - z * z);
            double particleX = playerX + radius * r * Math.cos(theta);
            // The sphere's axis runs along Z, since Y takes the sin(theta) term.
            double particleY = playerY + radius * r * Math.sin(theta);
            double particleZ = playerZ + radius * z;
            particlePositions.add(new class_243(particleX, particleY, particleZ));
        }

        // The positions are computed once and sent unchanged to every player, so all see the same
        // pattern; each lava particle goes out with count 1 and zero offsets.
        for (class_3222 serverPlayerEntity : serverWorld.method_8503().method_3760().method_14571()) {
            for (class_243 pos : particlePositions) {
                serverWorld.method_14166(serverPlayerEntity, class_2398.field_11223, true, false, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
            }
            // One burst of 500 particles at the player's own position, with 0.5 as the final
            // spread value.
            serverWorld.method_14166(serverPlayerEntity, class_2398.field_22246, true, false, playerX, playerY, playerZ, particlesFlame, 0, 0, 0, 0.5);
        }
    }

}
