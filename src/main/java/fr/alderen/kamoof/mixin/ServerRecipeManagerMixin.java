package fr.alderen.kamoof.mixin;

import fr.alderen.kamoof.Mace;
import fr.alderen.kamoof.data.JsonData;

import net.minecraft.class_10289;
import net.minecraft.class_1863;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1863.class)
public class ServerRecipeManagerMixin {

    /* Filters the mace recipe out of the loaded recipes once all maces have been crafted */
    @ModifyVariable(method = "method_20705(Lnet/minecraft/class_10289;Lnet/minecraft/class_3300;Lnet/minecraft/class_3695;)V",
            at = @At("HEAD"))
    private class_10289 filterMaceRecipe(class_10289 entry) {
        // When every mace has been crafted the mace recipe is dropped at load time; before that
        // the loaded recipes pass through unchanged.
        return JsonData.allMaceCrafted() ? Mace.filterMace(entry) : entry;
    }

}
