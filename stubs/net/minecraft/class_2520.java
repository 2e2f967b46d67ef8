// Stand-in for Minecraft's NbtElement (host class, served by no registry here).
package net.minecraft;

public interface class_2520 {
}
