// Stand-in for Minecraft's ProfileComponent (host class, served by no registry here): own plain code.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.PropertyMap;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/** The profile on a head: a name, an id, properties; what is missing is found by the resolver. */
public record class_9296(String name, UUID id, PropertyMap properties) {
    /** A profile known by name only, resolved when needed. */
    public static class_9296 method_74889(String name) {
        return new class_9296(name, null, new PropertyMap(ImmutableMultimap.of()));
    }

    /**
     * The full profile: the resolver's, else the partial one that the head holds (a name with its
     * offline-mode id, or an id with an empty name). Never null.
     */
    public CompletableFuture<GameProfile> method_73306(class_11755 resolver) {
        if (id != null && name != null) return CompletableFuture.completedFuture(new GameProfile(id, name, properties));
        if (id != null) return CompletableFuture.completedFuture(resolver.method_73290(id).orElseGet(() -> new GameProfile(id, "")));
        return CompletableFuture.completedFuture(resolver.method_73289(name).orElseGet(() ->
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name)));
    }
}
