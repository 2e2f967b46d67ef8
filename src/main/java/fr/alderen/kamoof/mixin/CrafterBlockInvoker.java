/*
 * Lets other code call class_8886's transferOrSpawnStack with a world, position, block entity,
 * stack, state and recipe; Mixin generates the implementation, reached by casting a class_8886
 * instance to this interface.
 */
package fr.alderen.kamoof.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8786;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_8886.class)
public interface CrafterBlockInvoker {
    @Invoker("transferOrSpawnStack")
    void invokeTransferOrSpawnStack(
        class_3218 world,
        class_2338 pos,
        class_8887 blockEntity,
        class_1799 stack,
        class_2680 state,
        class_8786<?> recipe
    );
}
