/*
 * Exposes class_3898's entityTrackers map, keyed by int, with its value type left as a wildcard.
 */
package fr.alderen.kamoof.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3898.class)
public interface ServerChunkLoadingManagerAccessor {
    @Accessor("entityTrackers")
    Int2ObjectMap<?> getEntityTrackers();
}
