// Stand-in for Minecraft's Blocks (host class, served by no registry here): the blocks called.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = class_7923.field_41175.register("air", new class_2248(null));
    public static final class_2248 field_10432 = class_7923.field_41175.register("player_head", new class_2248(class_2631::new));

    /** The block of this id, or null; the blocks are registered first. */
    public static class_2248 byId(class_2960 id) {
        return class_7923.field_41175.method_63535(id);
    }
}
