// Stand-in for Minecraft's Profilers (host class, served by no registry here).
package net.minecraft;

public final class class_10209 {
    private static final class_3695 PROFILER = new class_3695() {
    };

    public static class_3695 method_64146() {
        return PROFILER;
    }
}
