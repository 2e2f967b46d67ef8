/*
 * Exposes class_3324's playerMap of class_3222 by UUID and invokes its savePlayerData, both
 * through Mixin-generated methods on an instance cast to this interface.
 */
package fr.alderen.kamoof.mixin;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3324.class)
public interface PlayerManagerAccessor {
    @Accessor("playerMap")
    Map<UUID, class_3222> getPlayerMap();

    @Invoker("savePlayerData")
    void invokeSavePlayerData(class_3222 player);
}
