// Stand-in for Minecraft's PlayerPositionLookS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2708(double x, double y, double z, float yaw, float pitch) implements class_2596<class_2602> {
}
