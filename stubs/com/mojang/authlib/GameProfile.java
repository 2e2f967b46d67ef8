// Stand-in for authlib's GameProfile (host library, served by no registry here): own plain code.
package com.mojang.authlib;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.properties.PropertyMap;
import java.util.UUID;

/** A player's identity: id, name and signed properties such as the skin textures. */
public record GameProfile(UUID id, String name, PropertyMap properties) {
    public GameProfile(UUID id, String name) {
        this(id, name, new PropertyMap(ImmutableMultimap.of()));
    }
}
