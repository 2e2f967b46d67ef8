// Stand-in for Minecraft's EntityType (host class, served by no registry here): the types called.
package net.minecraft;

public record class_1299<T extends class_1297>(class_2960 id, double eyeHeight) {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_2960.method_60654("lightning_bolt"), 0);
    public static final class_1299<class_1542> field_6052 = new class_1299<>(class_2960.method_60654("item"), 0.2125);
    public static final class_1299<class_1657> field_6097 = new class_1299<>(class_2960.method_60654("player"), 1.62);
}
