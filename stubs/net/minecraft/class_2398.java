// Stand-in for Minecraft's ParticleTypes (host class, served by no registry here): the particles called.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11223 = new class_2400("stand_in:particle_11223");
    public static final class_2400 field_11240 = new class_2400("stand_in:particle_11240");
    public static final class_2400 field_22246 = new class_2400("stand_in:particle_22246");
}
