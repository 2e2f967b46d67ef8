// Stand-in for Minecraft's ClientPlayPacketListener (host class, served by no registry here).
package net.minecraft;

public interface class_2602 {
}
