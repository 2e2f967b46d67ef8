// Stand-in for Minecraft's StatusEffectInstance (host class, served by no registry here).
package net.minecraft;

/** An effect with its duration in ticks (-1 lasts forever) and amplifier. */
public record class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) {
}
