// Stand-in for Minecraft's LivingEntity (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** An entity with attributes and status effects. */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes = new class_5131();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_5131 method_6127() {
        return attributes;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        // Always replaces and returns true, unlike Minecraft, which merges effects.
        effects.put(effect.type(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
