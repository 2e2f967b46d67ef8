// Stand-in for Minecraft's ServerWorld (host class, served by no registry here): own plain code. It
// holds block states, block entities, entities, players, time and weather.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    private final class_3215 chunkManager = new class_3215(this);
    private final class_5217 properties = new class_5217();
    private long time;
    private long timeOfDay;
    private int clearWeatherTime;
    private int rainTime;
    private boolean raining;
    private boolean thundering;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key);
    }

    /** One tick: the world's time and its time of day advance. */
    public void tick() {
        time++;
        timeOfDay++;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearDuration;
        this.rainTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Sets the state; the block entity that was there goes, and the new block's own is created. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26204() == class_2246.field_10124) blocks.remove(pos);
        else blocks.put(pos, state);
        blockEntities.remove(pos);
        class_2586 blockEntity = state.method_26204().createBlockEntity(pos, state);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        // Always true here, even for an unchanged state; Minecraft returns false then.
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        chunkManager.field_17254.track(entity);
        method_8503().print(String.format(Locale.ROOT, "[world] spawned %s at %.2f %.2f %.2f",
            entity.method_5864().id(), entity.method_23317(), entity.method_23318(), entity.method_23321()));
        return true;
    }

    public List<class_1297> entities() {
        return entities;
    }

    /** Sends the particles to the player when it is in this world. */
    public <T extends class_2394> boolean method_14166(class_3222 player, T effect, boolean force, boolean important, double x, double y, double z,
            int count, double offsetX, double offsetY, double offsetZ, double speed) {
        // Only the world is checked here; Minecraft also skips a player too far away.
        if (player.method_51469() != this) return false;
        player.field_13987.method_14364(new class_2675(effect, force, important, x, y, z, offsetX, offsetY, offsetZ, speed, count));
        return true;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_60511(except, x, y, z, new class_6880.class_6883<>(sound), category, volume, pitch);
    }

    /** Sends the sound to every player in this world but the one excepted. */
    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        // Every player hears it here, at any distance; Minecraft sends only to those in range.
        for (class_3222 player : players) {
            if (player != except) player.field_13987.method_14364(new class_2767(sound, category, x, y, z, volume, pitch));
        }
    }

    public class_7225.class_7874 method_30349() {
        return method_8503().registries();
    }

    public class_7699 method_45162() {
        return method_8503().enabledFeatures();
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_5217 method_8401() {
        return properties;
    }

    /** Adds the player to this world, where the others see it and it sees them. */
    public void method_18769(class_3222 player) {
        players.add(player);
        entities.add(player);
        chunkManager.field_17254.track(player);
    }

    public void method_18770(class_3222 player, class_1297.class_5529 reason) {
        chunkManager.field_17254.untrack(player);
        players.remove(player);
        entities.remove(player);
        player.method_31745(reason);
    }
}
