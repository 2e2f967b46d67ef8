// Stand-in for Minecraft's CrafterBlockEntity (host class, served by no registry here).
package net.minecraft;

import java.util.Map;

public class class_8887 extends class_2586 {
    public class_8887(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    /** The stand-in keeps no crafting grid data. */
    @Override
    public void readData(Map<String, Object> data) {
    }
}
