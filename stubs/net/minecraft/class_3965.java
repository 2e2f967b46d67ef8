// Stand-in for Minecraft's BlockHitResult (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public record class_3965(class_2338 blockPos, class_2350 side) {
}
