// Stand-in for Minecraft's MinecraftServer (host program, served by no registry here): own plain code.
// It holds the worlds, players, commands and recipes, runs handed tasks and ticks.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11755;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7497;
import net.minecraft.class_7699;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();
    private final class_1863 recipeManager = new class_1863();
    private final class_7497 apiServices = new class_7497(new class_11755());
    private final class_3300 resourceManager = new class_3300() {
    };
    private final class_7225.class_7874 registries = new class_7225.class_7874() {
    };
    private final class_7699 enabledFeatures = new class_7699(Set.of(class_2960.method_60654("vanilla")));
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /** Every line that the server printed. */
    public final List<String> output = Collections.synchronizedList(new ArrayList<>());

    public MinecraftServer() {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_1863 method_3772() {
        return recipeManager;
    }

    public class_3300 method_34864() {
        return resourceManager;
    }

    public class_7497 method_73550() {
        return apiServices;
    }

    public class_7225.class_7874 registries() {
        return registries;
    }

    public class_7699 enabledFeatures() {
        return enabledFeatures;
    }

    /** Runs the task on the server thread at its next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Sends each player the time of its world. */
    public void method_49749() {
        for (class_3222 player : playerManager.method_14571()) playerManager.method_14606(player, player.method_51469());
    }

    /** Marks the server-list player sample for rebuilding at the next status request; this server answers none, so nothing is sent. */
    public void method_3856() {
    }

    /** One tick: the tasks handed so far run (a failing one is reported), the worlds' time advances, then END_SERVER_TICK fires. */
    public void tick() {
        for (int pending = tasks.size(); pending > 0; pending--) {
            try {
                tasks.poll().run();
            } catch (RuntimeException e) {
                print("Error executing task: " + e);
            }
        }
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    /** NAME connects into the overworld with an offline-mode profile, which the server then knows. */
    public class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        apiServices.comp_4624().remember(profile);
        class_3222 player = new class_3222(this, method_30002(), profile);
        playerManager.connect(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, player.field_13987::method_14364, this);
        return player;
    }

    /** The online player who logged in under this name, or null. */
    public class_3222 player(String loginName) {
        return playerManager.method_14571().stream().filter(player -> player.loginName().equals(loginName)).findFirst().orElse(null);
    }

    public class_2168 consoleSource() {
        return new class_2168(this, method_30002(), null, 4);
    }
}
