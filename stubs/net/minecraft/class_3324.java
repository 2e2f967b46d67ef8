// Stand-in for Minecraft's PlayerManager (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** The connected players and the operators. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_14581(class_2596<?> packet) {
        players.forEach(player -> player.field_13987.method_14364(packet));
    }

    /** Sends the player the commands that it may run. */
    public void method_14576(class_3222 player) {
        class_2168 source = player.getCommandSource();
        player.field_13987.method_14364(new class_2641(server.method_3734().method_9235().getRoot().getChildren().stream()
            .filter(node -> node.canUse(source)).map(node -> node.getName()).toList()));
    }

    public void method_14606(class_3222 player, class_3218 world) {
        player.field_13987.method_14364(new class_2761(world.method_8510(), world.method_8532()));
    }

    public void method_14594(class_3222 player) {
        class_1661 inventory = player.method_31548();
        List<class_1799> contents = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) contents.add(inventory.method_5438(i).method_7972());
        player.field_13987.method_14364(new class_2649(contents));
    }

    public void method_60598(class_3222 player) {
        player.method_6026().forEach(effect -> player.field_13987.method_14364(new class_2783(player.method_5628(), effect)));
    }

    /** Sends the text to every player; it is printed once as "[all] text". */
    public void method_43514(class_2561 message, boolean overlay) {
        // overlay is ignored here; Minecraft shows such text above the hotbar.
        server.print("[all] " + message.getString());
        players.forEach(player -> player.messages.add(message));
    }

    public void addToOperators(UUID id) {
        operators.add(id);
    }

    /** 4 for an operator, else 0. */
    public int permissionLevel(class_3222 player) {
        // Every operator gets 4 here; Minecraft gives each operator its stored level.
        return operators.contains(player.method_5667()) ? 4 : 0;
    }

    /** The player enters its world and every player's list, itself included. */
    public void connect(class_3222 player) {
        players.add(player);
        player.method_51469().method_18769(player);
        method_14581(class_2703.method_43886(players));
        method_14576(player);
    }

    public void disconnect(class_3222 player) {
        player.method_51469().method_18770(player, class_1297.class_5529.field_27001);
        players.remove(player);
        method_14581(new class_7828(List.of(player.method_5667())));
    }
}
