// Stand-in for Minecraft's PlayerListS2CPacket (host class, served by no registry here): own plain code.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/** The player-list entries of some players, with the profile that each shows. */
public final class class_2703 implements class_2596<class_2602> {
    private final EnumSet<class_5893> actions;
    private final List<GameProfile> entries;

    public class_2703(EnumSet<class_5893> actions, Collection<class_3222> players) {
        this.actions = actions;
        this.entries = players.stream().map(class_1657::method_7334).toList();
    }

    public static class_2703 method_43886(Collection<class_3222> players) {
        return new class_2703(EnumSet.allOf(class_5893.class), players);
    }

    public List<GameProfile> entries() {
        return entries;
    }

    public enum class_5893 {
        /** Adds the entry with its profile. */
        field_29136
    }
}
