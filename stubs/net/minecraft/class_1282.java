// Stand-in for Minecraft's DamageSource (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_1282 {
}
