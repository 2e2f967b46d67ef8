// Stand-in for Minecraft's CustomClickActionC2SPacket (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public record class_11411(class_2960 comp_4294, java.util.Optional<class_2520> comp_4295) {
}
