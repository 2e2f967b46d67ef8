// Stand-in for Minecraft's PlayerAbilities (host class, served by no registry here).
package net.minecraft;

public class class_1656 {
    public boolean invulnerable;
    public boolean flying;
    public boolean allowFlying;
    public boolean creativeMode;
}
