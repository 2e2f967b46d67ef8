// Stand-in for Minecraft's AttributeContainer (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();

    public class_1324 method_45329(class_6880<class_1320> attribute) {
        // Never null in this stub; Minecraft's gives null for an attribute the entity lacks.
        return instances.computeIfAbsent(attribute, class_1324::new);
    }
}
