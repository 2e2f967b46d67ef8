// Stand-in for Minecraft's Hand (host class, served by no registry here).
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
