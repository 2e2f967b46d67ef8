// Stand-in for Minecraft's StatusEffects (host class, served by no registry here): the effect called.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5911 = new class_6880.class_6883<>(new class_1291("minecraft:weakness"));
}
