// Stand-in for Minecraft's ClickType (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public enum class_5536 {
    field_27013, field_27014
}
