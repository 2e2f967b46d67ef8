// Stand-in for Minecraft's ServerCommandSource (host class, served by no registry here): own plain code.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** Who runs a command: a player, or the console when player is null, at a permission level. */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player, int level) {
        this.server = server;
        this.world = world;
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return world;
    }

    /** The player who runs the command; the console gets the host's "player required" error. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored here; Minecraft also tells other operators when it is true.
        send(feedback.get(), false);
    }

    public void method_9213(class_2561 error) {
        send(error, true);
    }

    private void send(class_2561 text, boolean error) {
        if (player != null) player.receive(text, error);
        else server.print("[server] " + (error ? "(error) " : "") + text.getString());
    }
}
