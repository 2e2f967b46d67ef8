// Stand-in for Minecraft's CrafterBlock (host class, served by no registry here): own plain code. It
// implements the mod's CrafterBlockInvoker, as the host's Mixin makes the real class do.
package net.minecraft;

import fr.alderen.kamoof.mixin.CrafterBlockInvoker;

public class class_8886 extends class_2248 implements CrafterBlockInvoker {
    public class_8886() {
        super(null);
    }

    /** The stand-in crafter has no container in front of it: the stack drops at the block. */
    @Override
    public void invokeTransferOrSpawnStack(class_3218 world, class_2338 pos, class_8887 blockEntity, class_1799 stack, class_2680 state, class_8786<?> recipe) {
        class_243 center = pos.method_46558();
        world.method_8649(new class_1542(world, center.method_10216(), center.method_10214(), center.method_10215(), stack));
    }
}
