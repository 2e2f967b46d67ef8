// Stand-in for Minecraft's EntityStatusEffectS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2783(int entityId, class_1293 effect) implements class_2596<class_2602> {
}
