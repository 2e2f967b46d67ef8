/*
 * Starting a TestServer loads the mod through its server entrypoint. This test checks the defaults
 * written on that first start: level 2 for six commands and 0 for undisguise, a mace limit of 1
 * with enderchest false, and a crafted count of 0 in data/kamoof.json. It also checks that four
 * literals sit at the command root.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class HostLoadsModTest {
    @Test
    void serverEntrypointStartsTheModWithDefaultFilesAndCommands() throws Exception {
        TestServer host = new TestServer();

        // getClass is compared exactly, so the first server entrypoint must be a Kamoof instance
        // itself and not a subclass.
        assertEquals(Kamoof.class, FabricLoader.getInstance()
                .getEntrypoints("server", DedicatedServerModInitializer.class).get(0).getClass());
        JsonObject config = JsonParser.parseString(Files.readString(Path.of("config/kamoof.json"))).getAsJsonObject();
        JsonObject commands = config.getAsJsonObject("commands");
        for (String command : new String[] {"disguise", "givehead", "pact", "setup", "reload", "ritual"}) {
            assertEquals(2, commands.getAsJsonObject(command).get("permission").getAsInt(), command);
        }
        assertEquals(0, commands.getAsJsonObject("undisguise").get("permission").getAsInt());
        assertEquals(1, config.getAsJsonObject("maceLimiter").get("limit").getAsInt());
        assertEquals(false, config.getAsJsonObject("maceLimiter").get("enderchest").getAsBoolean());
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("data/kamoof.json"))).getAsJsonObject();
        assertEquals(0, data.getAsJsonObject("mace").get("crafted").getAsInt());
        for (String command : new String[] {"kamoof", "disguise", "undisguise", "givehead"}) {
            // A non-null child for each name shows that literal is registered directly under the
            // dispatcher's root.
            assertNotNull(host.server.method_3734().method_9235().getRoot().getChild(command), command);
        }
    }
}
