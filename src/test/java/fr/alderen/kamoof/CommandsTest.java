/*
 * Exercises the informational replies and the permission gate that each kamoof subcommand reads
 * from config/kamoof.json. A plain player and an operator share one TestServer. The second test
 * shows that editing the file on disk changes nothing until /kamoof reload runs. After the reload,
 * the new level decides who can run setup.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void discordVersionAndInfoAnswer() throws Exception {
        TestServer host = new TestServer();
        class_3222 player = host.join("Alex");
        String version;
        // The expected version comes from the fabric.mod.json resource on the test classpath, so
        // the assertions follow whatever version that file declares instead of a fixed string.
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            version = JsonParser.parseReader(reader).getAsJsonObject().get("version").getAsString();
        }

        host.run(player, "/kamoof discord");
        assertEquals("Rejoignez notre Discord\nhttps://discord.gg/example", TestServer.lastMessage(player));
        host.run(player, "/kamoof version");
        assertEquals("KamoofSMP " + version, TestServer.lastMessage(player));
        host.run(player, "/kamoof info");
        assertEquals("KamoofSMP " + version, TestServer.lastMessage(player));
    }

    @Test
    void permissionsComeFromTheConfigAndReloadAppliesAnEditedOne() throws Exception {
        TestServer host = new TestServer();
        class_3222 player = host.join("Alex");
        class_3222 operator = host.joinOperator("Steve");

        host.run(player, "/kamoof setup");
        // A sender below the required level gets the game's own unknown-command text rather than a
        // mod message, so only its prefix is matched.
        assertTrue(TestServer.lastMessage(player).startsWith("Unknown or incomplete command"));
        host.run(player, "/kamoof reload");
        assertTrue(TestServer.lastMessage(player).startsWith("Unknown or incomplete command"));
        // undisguise is open to the plain player, who gets the not-disguised reply instead of the
        // unknown-command text.
        host.run(player, "/undisguise");
        assertEquals("Tu n'as pas de d\u00e9guisement", TestServer.lastMessage(player));
        host.run(operator, "/kamoof setup");
        assertEquals("La structure a \u00e9t\u00e9 plac\u00e9e", TestServer.lastMessage(operator));

        Path file = Path.of("config/kamoof.json");
        JsonObject config = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // Setup's permission is lowered to 0 on disk only. The plain player's next attempt still
        // fails, which shows the old level stays in effect until reload.
        config.getAsJsonObject("commands").getAsJsonObject("setup").addProperty("permission", 0);
        Files.writeString(file, config.toString());
        host.run(player, "/kamoof setup");
        assertTrue(TestServer.lastMessage(player).startsWith("Unknown or incomplete command"));
        host.run(operator, "/kamoof reload");
        assertEquals("La configuration a \u00e9t\u00e9 recharg\u00e9e. Pour un rechargement complet, il est n\u00e9cessaire de red\u00e9marrer le serveur.",
                TestServer.lastMessage(operator));
        // After the operator's reload, the same plain player can now place the structure.
        host.run(player, "/kamoof setup");
        assertEquals("La structure a \u00e9t\u00e9 plac\u00e9e", TestServer.lastMessage(player));
    }
}
