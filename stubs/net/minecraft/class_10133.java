// Stand-in for Minecraft's ClearAllEffectsConsumeEffect (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_10133 {
}
