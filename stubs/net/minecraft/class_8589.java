// Stand-in for Minecraft's CommonPlayerSpawnInfo (host class, served by no registry here).
package net.minecraft;

public record class_8589(class_5321<class_1937> dimension, long time) {
}
