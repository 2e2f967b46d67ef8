// Stand-in for Minecraft's PlaySoundS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch) implements class_2596<class_2602> {
}
