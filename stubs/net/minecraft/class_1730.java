// Stand-in for Minecraft's EnderChestInventory (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1730 implements class_1263 {
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(27, class_1799.field_8037));

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }
}
