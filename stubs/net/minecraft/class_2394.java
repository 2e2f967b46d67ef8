// Stand-in for Minecraft's ParticleEffect (host class, served by no registry here).
package net.minecraft;

public interface class_2394 {
}
