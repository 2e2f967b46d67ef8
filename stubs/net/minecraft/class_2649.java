// Stand-in for Minecraft's InventoryS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2649(java.util.List<class_1799> contents) implements class_2596<class_2602> {
}
