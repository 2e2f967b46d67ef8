// Stand-in for Minecraft's DustParticleEffect (host class, served by no registry here).
package net.minecraft;

/** A dust particle of an RGB colour and a size. */
public record class_2390(int color, float scale) implements class_2394 {
    public static final class_2390 field_11188 = new class_2390(0xFF0000, 1.0F);
}
