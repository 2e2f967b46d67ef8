// Stand-in for Minecraft's SoundEvent (host class, served by no registry here).
package net.minecraft;

public record class_3414(class_2960 id) {
    static class_3414 of(String id) {
        return new class_3414(class_2960.method_60654(id));
    }
}
