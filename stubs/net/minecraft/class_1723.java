// Stand-in for Minecraft's PlayerScreenHandler (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_1723 extends class_1703 {
}
