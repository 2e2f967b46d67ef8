// Stand-in for Minecraft's ActionResult (host class, served by no registry here): the result called.
package net.minecraft;

public enum class_1269 {
    /** Nothing was done: the next handler may act. */
    field_5811
}
