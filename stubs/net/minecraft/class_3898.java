// Stand-in for Minecraft's ServerChunkLoadingManager (host class, served by no registry here): own
// plain code. It implements the mod's ServerChunkLoadingManagerAccessor, and its entity tracker the
// mod's EntityTrackerAccessor, as the host's Mixin makes the real classes do. Every player in the
// world tracks every entity of it (the stand-in has no view distance).
package net.minecraft;

import fr.alderen.kamoof.mixin.EntityTrackerAccessor;
import fr.alderen.kamoof.mixin.ServerChunkLoadingManagerAccessor;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashSet;
import java.util.Set;

public class class_3898 implements ServerChunkLoadingManagerAccessor {
    private final class_3218 world;
    private final Int2ObjectMap<class_3208> entityTrackers = new Int2ObjectOpenHashMap<>();

    public class_3898(class_3218 world) {
        this.world = world;
    }

    @Override
    public Int2ObjectMap<class_3208> getEntityTrackers() {
        return entityTrackers;
    }

    /** Starts tracking the entity: each player of the world is sent it; a player is sent the others. */
    public void track(class_1297 entity) {
        class_3208 tracker = new class_3208(new class_3231(entity));
        entityTrackers.put(entity.method_5628(), tracker);
        for (class_3222 player : world.method_18456()) {
            if (player != entity) tracker.startTracking(player);
        }
        if (entity instanceof class_3222 player) {
            for (class_3208 other : entityTrackers.values()) {
                if (other != tracker) other.startTracking(player);
            }
        }
    }

    public void untrack(class_1297 entity) {
        class_3208 tracker = entityTrackers.remove(entity.method_5628());
        if (tracker != null) {
            tracker.listeners.forEach(listener -> listener.method_14364(new class_2716(entity.method_5628())));
        }
        if (entity instanceof class_3222 player) {
            entityTrackers.values().forEach(other -> other.listeners.remove(player.field_13987));
        }
    }

    public static class class_3208 implements EntityTrackerAccessor {
        private final Set<class_5629> listeners = new HashSet<>();
        private final class_3231 entry;

        class_3208(class_3231 entry) {
            this.entry = entry;
        }

        void startTracking(class_3222 player) {
            if (listeners.add(player.field_13987)) entry.method_18757(player, player.field_13987::method_14364);
        }

        @Override
        public Set<class_5629> getListeners() {
            return listeners;
        }

        @Override
        public class_3231 getEntry() {
            return entry;
        }
    }
}
