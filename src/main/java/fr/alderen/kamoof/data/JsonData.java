/*
 * Keeps the mod's saved state (pacts, active disguises and a mace craft counter) in the static
 * data field and mirrors it to data/kamoof.json. loadData reads the file and fills in missing
 * parts. Each method that changes data saves the whole file right after the change, so the disk
 * copy follows memory. Disguises and pacts are keyed by player UUID, and the add methods drop any
 * earlier entry for that UUID first. onPlayerConnect replays a player's saved disguises.
 */
package fr.alderen.kamoof.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.GameProfile;

import fr.alderen.kamoof.Kamoof;
import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.mixin.PlayerEntityAccessor;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_1657;

public class JsonData {
    private static final String filePath = "data/kamoof.json";
    public static final File dataFile = new File(filePath);
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    public static Data data = new Data();
    
    public static void loadData() {
        boolean readFailed = false;
        if (dataFile.exists()) {
            try (FileReader reader = new FileReader(dataFile)) {
                // A null result from an empty file becomes a fresh Data below.
                data = gson.fromJson(reader, Data.class);
            } catch (IOException e) {
                // A read error keeps the current in-memory data and skips saving, so the file on
                // disk is not overwritten; a first load still gets the defaults below.
                readFailed = true;
            }
        }

        if (data == null) {
            data = new Data();
        }

        if (data.pacts == null) {
            data.pacts = new ArrayList<>();
        }

        if (data.disguised == null) {
            data.disguised = new ArrayList<>();
        }

        if (data.mace == null) {
            data.mace = new Mace();
        }

        // Starting at 0 keeps the += in addMaceCrafted from unboxing null.
        if (data.mace.crafted == null) {
            data.mace.crafted = 0;
        }
        if (!readFailed) saveData();
    }

    public static void saveData() {
        dataFile.getParentFile().mkdirs();

        try (FileWriter writer = new FileWriter(dataFile)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void addMaceCrafted(int number) {
        data.mace.crafted += number;
        saveData();
    }

    /**
     * Compares against the config limit, so both loadData and loadConfig must have run; with limit
     * 1, crafted 0 gives false and crafted 1 gives true.
     */
    public static boolean allMaceCrafted() {
        return data.mace.crafted >= JsonConfig.config.maceLimiter.limit;
    }

    /**
     * Replays every saved disguise whose original equals this player's UUID. When a cached name
     * exists, a profile that keeps the player's UUID but uses that name is recorded in
     * Kamoof.disguised and set on the player. In either case, newAsyncDisguise is then called with
     * the fake UUID.
     */
    public static void onPlayerConnect(class_1657 playerEntity) {
        for (Disguise disguise : data.disguised) {
            if (disguise.original.equals(playerEntity.method_5667())) {
                if (disguise.cacheName != null) {
                    GameProfile newGameProfile = new GameProfile(playerEntity.method_5667(), disguise.cacheName);
                    // method_7334 is called before setProfile, so it reads the player as it was
                    // before the new profile is set.
                    Kamoof.disguised.put(playerEntity.method_5667(), new fr.alderen.kamoof.Disguise(playerEntity.method_7334(), newGameProfile));
                    ((PlayerEntityAccessor) playerEntity).setProfile(newGameProfile);
                }
                Kamoof.newAsyncDisguise(playerEntity, null, disguise.fake, true, false, false, null, null);
            }
        }
    }
    /**
     * removeDisguise already saves, so the file is written twice per call.
     */
    public static void addDisguise(UUID original, UUID fake, String cacheName) {
        removeDisguise(original);
        Disguise disguise = new Disguise(original, fake, cacheName);

        data.disguised.add(disguise);
        saveData();
    }

    public static void removeDisguise(UUID original) {
        data.disguised.removeIf(disguise -> disguise.original.equals(original));
        saveData();
    }

    /**
     * One pact per player: adding type 2 for a player holding type 1 leaves only type 2.
     */
    public static void addPact(UUID uuid, Integer type) {
        removePact(uuid);
        Pact pact = new Pact(uuid, type);

        data.pacts.add(pact);
        saveData();
    }

    public static boolean hasPact(UUID uuid, int type) {
        for (Pact pact : data.pacts) {
            // type is an Integer, unboxed for the == against the int argument.
            if (pact.uuid.equals(uuid) && pact.type == type) return true;
        }
        return false;
    }

    public static boolean hasPact(UUID uuid) {
        for (Pact pact : data.pacts) {
            if (pact.uuid.equals(uuid)) return true;
        }
        return false;
    }

    public static void removePact(UUID original) {
        data.pacts.removeIf(pact -> pact.uuid.equals(original));
        saveData();
    }
}
