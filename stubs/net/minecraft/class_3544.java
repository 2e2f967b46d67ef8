// Stand-in for Minecraft's StringHelper (host class, served by no registry here): own plain code.
package net.minecraft;

public final class class_3544 {
    /** At most 16 characters, each a printable ASCII character other than a space. */
    public static boolean method_57179(String name) {
        return name.length() <= 16 && name.chars().allMatch(c -> c > ' ' && c < 127);
    }
}
