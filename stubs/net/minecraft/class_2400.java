// Stand-in for Minecraft's SimpleParticleType (host class, served by no registry here).
package net.minecraft;

public record class_2400(String id) implements class_2394 {
}
