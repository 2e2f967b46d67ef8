// Stand-in for Minecraft's ItemStack (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An item, a count and the data components set on it. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) components.put(type, value);
        return previous;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    /** Takes amount off the count; a player in creative mode keeps it. */
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_31549().creativeMode)) count -= amount;
    }

    public class_1799 method_7972() {
        // Unlike Minecraft, which returns the shared empty stack when this one is empty, this stub
        // always makes a new stack.
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** Same item and same components: such stacks merge in an inventory. */
    public boolean canStackWith(class_1799 other) {
        return item == other.item && components.equals(other.components);
    }

    @Override
    public String toString() {
        return method_7909() + " x" + method_7947();
    }
}
