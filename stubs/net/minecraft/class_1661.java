// Stand-in for Minecraft's PlayerInventory (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 36 main slots (the first nine are the hotbar; the selected one is the main hand) and the off hand. */
public class class_1661 implements class_1263 {
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    private final class_1799 offHand = class_1799.field_8037;
    /**
     * Always 0 here; in Minecraft it follows the player's hotbar choice.
     */
    private final int selectedSlot = 0;

    /** Merges the stack into matching stacks, then into empty slots; false when some is left. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : main) {
            if (stack.method_7960()) break;
            int room = slot.method_7909().getMaxCount() - slot.method_7947();
            if (!slot.method_7960() && slot.canStackWith(stack) && room > 0) {
                int moved = Math.min(room, stack.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7939(stack.method_7947() - moved);
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public class_1799 method_7391() {
        return main.get(selectedSlot);
    }

    public class_1799 offHand() {
        return offHand;
    }

    @Override
    public int method_5439() {
        return main.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }
}
