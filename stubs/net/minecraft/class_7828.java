// Stand-in for Minecraft's PlayerRemoveS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_7828(java.util.List<java.util.UUID> profileIds) implements class_2596<class_2602> {
}
