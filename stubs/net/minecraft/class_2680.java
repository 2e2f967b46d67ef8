// Stand-in for Minecraft's BlockState (host class, served by no registry here): a block without properties.
package net.minecraft;

public record class_2680(class_2248 block) {
    public class_2248 method_26204() {
        return block;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(block));
    }
}
