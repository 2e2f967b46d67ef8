// Stand-in for Minecraft's BlockMirror (host class, served by no registry here): the value called.
package net.minecraft;

public enum class_2415 {
    field_11302
}
