// Stand-in for Minecraft's BundleS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_8042(Iterable<class_2596<? super class_2602>> packets) implements class_2596<class_2602> {
}
