// Stand-in for Minecraft's EntitySpawnS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2604(int entityId, java.util.UUID uuid, class_1299<?> type, double x, double y, double z) implements class_2596<class_2602> {
}
