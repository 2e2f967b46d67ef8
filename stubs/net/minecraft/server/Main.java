// Stand-in for Minecraft's dedicated server start (host program, served by no registry here): own
// plain code doing Fabric Loader's and the server's part. It reads console lines on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_9296;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

public final class Main {
    private static volatile boolean running = true;

    /** Creates the server, starts each mod's `server` entrypoint, then builds the command tree. */
    public static MinecraftServer boot() {
        Event.clearAllListeners();
        MinecraftServer server = new MinecraftServer();
        for (DedicatedServerModInitializer mod : FabricLoader.getInstance().getEntrypoints("server", DedicatedServerModInitializer.class)) {
            mod.onInitializeServer();
        }
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(),
            class_7157.method_46722(server.registries(), server.enabledFeatures()), class_2170.class_5364.field_25420);
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        MinecraftServer server = boot();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String typed = line;
                    if (!typed.isBlank()) server.execute(() -> console(server, typed));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // End of standard input stops the server here, unlike Minecraft, whose console thread
            // just ends.
            server.execute(() -> running = false);
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        server.print("Done. Console lines: join NAME, leave NAME, op NAME, NAME /COMMAND, /COMMAND, NAME use, NAME tab /PARTIAL, inv NAME, list, stop");
        long next = System.nanoTime();
        while (running) {
            server.tick();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        server.print("Stopping the server");
    }

    /** Runs one console line on the server thread. */
    public static void console(MinecraftServer server, String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        if (line.equals("stop")) {
            running = false;
        } else if (line.equals("list")) {
            server.print("[list] " + server.method_3760().method_14571().stream().map(player -> player.method_5477().getString()).collect(Collectors.joining(", ")));
        } else if (line.startsWith("/")) {
            server.method_3734().method_44252(server.consoleSource(), line);
        } else if (words[0].equals("join")) {
            server.join(rest);
        } else {
            String name = words[0].equals("leave") || words[0].equals("op") || words[0].equals("inv") ? rest : words[0];
            class_3222 player = server.player(name);
            if (player == null) {
                server.print("No player is online under the name " + name);
            } else if (words[0].equals("leave")) {
                server.method_3760().disconnect(player);
            } else if (words[0].equals("op")) {
                server.method_3760().addToOperators(player.method_5667());
                server.method_3760().method_14576(player);
                server.print("Made " + name + " a server operator");
            } else if (words[0].equals("inv")) {
                printInventory(server, player);
            } else if (rest.startsWith("/")) {
                server.method_3734().method_44252(player.getCommandSource(), rest);
            } else if (rest.equals("use")) {
                // Only the mod callback runs here, and its result is dropped, so the item's own
                // use never follows, unlike Minecraft, where a passing callback lets the item act.
                UseItemCallback.EVENT.invoker().interact(player, player.method_51469(), class_1268.field_5808);
            } else if (rest.startsWith("tab /")) {
                server.print("[" + name + "] suggestions: " + String.join(", ", server.method_3734().method_9235()
                    .getCompletionSuggestions(rest.substring(5), player.getCommandSource()).join().getList()));
            } else {
                server.print("Unknown console line: " + line);
            }
        }
    }

    private static void printInventory(MinecraftServer server, class_3222 player) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) continue;
            class_9296 profile = stack.method_58694(class_9334.field_49617);
            class_9302 book = stack.method_58694(class_9334.field_49606);
            String label = profile != null ? " " + profile.name() : book != null ? " " + book.title().raw() : "";
            server.print("[inv " + player.loginName() + "] " + slot + ": " + stack + label);
        }
    }
}
