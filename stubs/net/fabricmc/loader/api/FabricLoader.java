// Stand-in for Fabric Loader (host program, served by no registry here): own plain code that reads
// the fabric.mod.json files on the classpath and creates the entrypoints they name.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private List<Mod> mods;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods().stream().filter(mod -> mod.id.equals(id)).findFirst().map(mod -> mod);
    }

    /** Creates, in mod order, each class that a fabric.mod.json names under this entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (Mod mod : mods()) {
            JsonObject all = mod.json.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            // Entries must be class-name strings built by a no-argument constructor; Fabric also
            // accepts adapter objects and method or field references.
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    Class<?> clazz = Class.forName(name.getAsString());
                    entrypoints.add(type.cast(clazz.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name + " of mod " + mod.id, e);
                }
            }
        }
        return entrypoints;
    }

    private synchronized List<Mod> mods() {
        if (mods != null) return mods;
        List<Mod> found = new ArrayList<>();
        try {
            // Only classpath fabric.mod.json files count, so Fabric Loader's built-in mods such as
            // minecraft and java are absent.
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    found.add(new Mod(json.get("id").getAsString(), json.get("version").getAsString(), json));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
        }
        return mods = found;
    }

    private record Mod(String id, String version, JsonObject json) implements ModContainer, ModMetadata, Version {
        @Override
        public ModMetadata getMetadata() {
            return this;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public Version getVersion() {
            return this;
        }

        @Override
        public String getFriendlyString() {
            return version;
        }
    }
}
