// Stand-in for Minecraft's ParticleS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2675(class_2394 effect, boolean force, boolean important, double x, double y, double z, double offsetX, double offsetY, double offsetZ, double speed, int count) implements class_2596<class_2602> {
}
