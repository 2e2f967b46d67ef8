// Stand-in for Minecraft's BlockStateArgument (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.Map;

/** A parsed block state, and the data for its block entity when some was given. */
public class class_2247 {
    private final class_2680 state;
    private final Map<String, Object> data;

    public class_2247(class_2680 state, Map<String, Object> data) {
        this.state = state;
        this.data = data;
    }

    public boolean method_9495(class_3218 world, class_2338 pos, int flags) {
        if (!world.method_8652(pos, state, flags)) return false;
        class_2586 blockEntity = world.method_8321(pos);
        if (data != null && blockEntity != null) blockEntity.readData(data);
        return true;
    }
}
