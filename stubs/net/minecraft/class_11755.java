// Stand-in for Minecraft's profile resolver over the sign-in service (a service not rebuilt here):
// it searches the profiles that this server knows, that is every player who has joined.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class class_11755 {
    private final Map<UUID, GameProfile> byId = new ConcurrentHashMap<>();
    private final Map<String, GameProfile> byName = new ConcurrentHashMap<>();

    public void remember(GameProfile profile) {
        byId.put(profile.id(), profile);
        byName.put(profile.name().toLowerCase(), profile);
    }

    /** By name, whatever its case. */
    public Optional<GameProfile> method_73289(String name) {
        return Optional.ofNullable(byName.get(name.toLowerCase()));
    }

    public Optional<GameProfile> method_73290(UUID id) {
        return Optional.ofNullable(byId.get(id));
    }
}
