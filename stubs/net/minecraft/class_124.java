// Stand-in for Minecraft's Formatting (host class, served by no registry here): the colours called.
package net.minecraft;

public enum class_124 {
    field_1079, field_1064, field_1080, field_1063, field_1060, field_1075, field_1061, field_1054, field_1068
}
