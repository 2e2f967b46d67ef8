// Stand-in for Minecraft's Items (host class, served by no registry here): the items called.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.register("air", new class_1792(64));
    public static final class_1792 field_8360 = class_7923.field_41178.register("written_book", new class_1792(16));
    public static final class_1792 field_8575 = class_7923.field_41178.register("player_head", new class_1792(64));
    public static final class_1792 field_49814 = class_7923.field_41178.register("mace", new class_1792(1));
    public static final class_1792 field_27023 = class_7923.field_41178.register("bundle", new class_5537());
    public static final class_1792 field_8545 = class_7923.field_41178.register("shulker_box", new class_1792(1));
}
