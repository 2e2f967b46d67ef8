// Stand-in for Minecraft's StackReference (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public interface class_5630 {
}
