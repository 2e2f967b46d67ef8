// Stand-in for Minecraft's Difficulty (host class, served by no registry here).
package net.minecraft;

public enum class_1267 {
    field_5802
}
