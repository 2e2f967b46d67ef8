// Stand-in for Minecraft's Slot (host class, served by no registry here): only mixins name it.
package net.minecraft;

/** A slot of a screen, showing one slot of an inventory. */
public class class_1735 {
    public final class_1263 field_7871;
    private final int index;

    public class_1735(class_1263 inventory, int index) {
        this.field_7871 = inventory;
        this.index = index;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }
}
