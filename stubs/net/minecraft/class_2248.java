// Stand-in for Minecraft's Block (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.function.BiFunction;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);
    private final BiFunction<class_2338, class_2680, class_2586> blockEntityFactory;

    public class_2248(BiFunction<class_2338, class_2680, class_2586> blockEntityFactory) {
        this.blockEntityFactory = blockEntityFactory;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The block entity that this block holds, or null. */
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return blockEntityFactory == null ? null : blockEntityFactory.apply(pos, state);
    }
}
