// Stand-in for Minecraft's StatusEffect (host class, served by no registry here).
package net.minecraft;

public record class_1291(String id) {
}
