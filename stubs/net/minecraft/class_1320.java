// Stand-in for Minecraft's EntityAttribute (host class, served by no registry here).
package net.minecraft;

public record class_1320(String id, double defaultValue) {
}
