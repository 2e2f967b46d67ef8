// Stand-in for Minecraft's CraftingScreenHandler (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_1714 extends class_1703 {
}
