package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.alderen.kamoof.config.Config;
import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.Data;
import fr.alderen.kamoof.data.JsonData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Boots the stand-in dedicated server in-process, as a new server process would start: no config or
 * data file yet, and none of the mod's in-memory state.
 */
final class TestServer {
    final MinecraftServer server;

    /**
     * Files and static state are reset before Main.boot, so each test boots as a fresh process
     * would, with nothing left by an earlier test.
     */
    TestServer() throws IOException {
        Files.deleteIfExists(Path.of("config/kamoof.json"));
        Files.deleteIfExists(Path.of("data/kamoof.json"));
        JsonConfig.config = new Config();
        JsonData.data = new Data();
        Kamoof.disguised.clear();
        Ritual.scheduledActions.clear();
        Ritual.performingRitual = false;
        Mace.redirectValidate = false;
        server = Main.boot();
    }

    class_3222 join(String name) {
        return server.join(name);
    }

    class_3222 joinOperator(String name) {
        class_3222 player = server.join(name);
        server.method_3760().addToOperators(player.method_5667());
        return player;
    }

    /** The player types the command. */
    void run(class_3222 player, String command) {
        server.method_3734().method_44252(player.getCommandSource(), command);
    }

    static String lastMessage(class_3222 player) {
        // Null when the player has had no message yet; otherwise the text of the newest one.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Ticks, giving work handed to other threads time to come back, until done holds. */
    void tickUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 ticks with a 5 ms pause each, so about two seconds, before the assertion
        // fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            server.tick();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean(), "not done after 400 ticks");
    }
}
