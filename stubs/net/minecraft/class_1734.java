// Stand-in for Minecraft's CraftingResultSlot (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_1734 extends class_1735 {
    public class_1734(class_1263 inventory, int index) {
        super(inventory, index);
    }
}
