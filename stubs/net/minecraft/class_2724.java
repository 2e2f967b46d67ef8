// Stand-in for Minecraft's PlayerRespawnS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2724(class_8589 spawnInfo, byte flags) implements class_2596<class_2602> {
}
