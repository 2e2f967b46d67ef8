/*
 * Reads the listeners set and the entry of ServerChunkLoadingManager's nested EntityTracker class,
 * which is targeted by its string name in the Mixin annotation.
 */
package fr.alderen.kamoof.mixin;

import java.util.Set;

import net.minecraft.class_3231;
import net.minecraft.class_5629;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.server.world.ServerChunkLoadingManager$EntityTracker")
public interface EntityTrackerAccessor {
    @Accessor("listeners")
    Set<class_5629> getListeners();

    @Accessor("entry")
    class_3231 getEntry();
}
