// Stand-in for Minecraft's CommandTreeS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2641(java.util.List<String> commands) implements class_2596<class_2602> {
}
