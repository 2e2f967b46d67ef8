// Stand-in for Minecraft's PlayerAbilitiesS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2696(boolean invulnerable, boolean flying, boolean allowFlying, boolean creativeMode) implements class_2596<class_2602> {
    public class_2696(class_1656 abilities) {
        this(abilities.invulnerable, abilities.flying, abilities.allowFlying, abilities.creativeMode);
    }
}
