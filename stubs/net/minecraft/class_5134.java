// Stand-in for Minecraft's EntityAttributes (host class, served by no registry here): the attribute called.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880.class_6883<>(new class_1320("minecraft:max_health", 20.0));
}
