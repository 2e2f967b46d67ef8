// Stand-in for Minecraft's Registry (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Values by id and ids by value. */
public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public <V extends T> V register(String id, V value) {
        class_2960 key = class_2960.method_60654(id);
        // A duplicate id overwrites here; Minecraft throws.
        byId.put(key, value);
        ids.put(value, key);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_63535(class_2960 id) {
        return byId.get(id);
    }
}
