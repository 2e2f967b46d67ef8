// Stand-in for Minecraft's WorldProperties (host class, served by no registry here): own plain code.
package net.minecraft;

public class class_5217 {
    private final class_1267 difficulty = class_1267.field_5802;
    private final boolean difficultyLocked = false;

    /**
     * Fixed in this stub; Minecraft's gives the world's saved difficulty.
     */
    public class_1267 method_207() {
        return difficulty;
    }

    public boolean method_197() {
        return difficultyLocked;
    }
}
