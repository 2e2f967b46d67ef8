// Stand-in for Minecraft's BlockEntity (host class, served by no registry here).
package net.minecraft;

import java.util.Map;

/** The data that a block holds beside its state. */
public abstract class class_2586 {
    protected final class_2338 pos;
    protected final class_2680 state;

    protected class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    /** Reads the block entity's data from a parsed NBT compound. */
    public abstract void readData(Map<String, Object> data);
}
