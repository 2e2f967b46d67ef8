/*
 * Loads, defaults and saves the mod's settings as pretty-printed JSON in config/kamoof.json, and
 * holds the result in the static config field that other code reads directly. loadConfig parses
 * the file when it exists, fills missing objects and values with defaults, then writes the
 * completed tree back so the file shows each defaulted key. saveConfig writes whatever is in
 * memory. Because config starts as an empty Config, nested values such as maceLimiter stay null
 * until loadConfig has run.
 */
package fr.alderen.kamoof.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.alderen.kamoof.config.commands.Disguise;
import fr.alderen.kamoof.config.commands.Givehead;
import fr.alderen.kamoof.config.commands.Pact;
import fr.alderen.kamoof.config.commands.Reload;
import fr.alderen.kamoof.config.commands.Ritual;
import fr.alderen.kamoof.config.commands.Setup;
import fr.alderen.kamoof.config.commands.Undisguise;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class JsonConfig {
    private static final String filePath = "config/kamoof.json";
    /**
     * Relative path, resolved against the process's working directory.
     */
    public static final File configFile = new File(filePath);
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Each load replaces this object wholesale, so a reference taken earlier keeps pointing at the
     * old one.
     */
    public static Config config = new Config();
    
    public static void loadConfig() {
        boolean readFailed = false;
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // fromJson returns null for an empty file, and the null check below handles that;
                // keys absent from the JSON stay null fields. Malformed JSON raises a Gson
                // exception that this catch does not handle.
                config = gson.fromJson(reader, Config.class);
            } catch (IOException e) {
                // A read error leaves the previous config in memory and skips saving, so the file on
                // disk is not overwritten; a first load still gets the defaults below.
                readFailed = true;
            }
        }

        if (config == null) {
            config = new Config();
        }

        if (config.debug == null) {
            config.debug = false;
        }

        if (config.experimental == null) {
            config.experimental = false;
        }

        if (config.commands == null) {
            config.commands = new Commands();
        }

        if (config.commands.disguise == null) {
            config.commands.disguise = new Disguise();
        }
        if (config.commands.disguise.permission == null) {
            config.commands.disguise.permission = 2;
        }

        if (config.commands.undisguise == null) {
            config.commands.undisguise = new Undisguise();
        }
        // Undisguise alone defaults to 0; every other command defaults to 2.
        if (config.commands.undisguise.permission == null) {
            config.commands.undisguise.permission = 0;
        }

        if (config.commands.givehead == null) {
            config.commands.givehead = new Givehead();
        }
        if (config.commands.givehead.permission == null) {
            config.commands.givehead.permission = 2;
        }
        
        if (config.commands.pact == null) {
            config.commands.pact = new Pact();
        }
        if (config.commands.pact.permission == null) {
            config.commands.pact.permission = 2;
        }

        if (config.commands.setup == null) {
            config.commands.setup = new Setup();
        }
        if (config.commands.setup.permission == null) {
            config.commands.setup.permission = 2;
        }

        if (config.commands.reload == null) {
            config.commands.reload = new Reload();
        }
        if (config.commands.reload.permission == null) {
            config.commands.reload.permission = 2;
        }

        if (config.commands.ritual == null) {
            config.commands.ritual = new Ritual();
        }
        if (config.commands.ritual.permission == null) {
            config.commands.ritual.permission = 2;
        }

        // Only the object is created; x, y, z and dimension stay null unless the file sets them.
        if (config.ritual == null) {
            config.ritual = new RitualStructure();
        }
        
        if (config.maceLimiter == null) {
            config.maceLimiter = new MaceLimiter();
        }

        // With the default limit of 1, JsonData.allMaceCrafted is false at 0 crafted and true at
        // 1.
        if (config.maceLimiter.limit == null) {
            config.maceLimiter.limit = 1;
        }

        if (config.maceLimiter.enderchest == null) {
            config.maceLimiter.enderchest = false;
        }

        if (!readFailed) saveConfig();
    }

    public static void saveConfig() {
        // Creates the config directory when it is absent, so the writer can open the file.
        configFile.getParentFile().mkdirs();

        try (FileWriter writer = new FileWriter(configFile)) {
            gson.toJson(config, writer);
        } catch (IOException e) {
            // Errors are printed and not rethrown, so callers cannot tell that a save failed.
            e.printStackTrace();
        }
    }


    public static boolean allowMaceInEnderChest() {
        return config.maceLimiter.enderchest;
    }
}
