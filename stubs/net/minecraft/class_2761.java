// Stand-in for Minecraft's WorldTimeUpdateS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2761(long time, long timeOfDay) implements class_2596<class_2602> {
}
