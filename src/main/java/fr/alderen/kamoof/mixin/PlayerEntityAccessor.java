/*
 * Lets code replace class_1657's gameProfile field; @Mutable lifts its final flag so the generated
 * setter can assign it.
 */
package fr.alderen.kamoof.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1657.class)
public interface PlayerEntityAccessor {
    @Mutable
    @Accessor("gameProfile")
    void setProfile(GameProfile profile);
}
