// Stand-in for Minecraft's EntitiesDestroyS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2716(int... entityIds) implements class_2596<class_2602> {
}
