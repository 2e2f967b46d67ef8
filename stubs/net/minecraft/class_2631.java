// Stand-in for Minecraft's SkullBlockEntity (host class, served by no registry here): own plain code.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A placed head and the profile on it. */
public class class_2631 extends class_2586 {
    private class_9296 owner;

    public class_2631(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_9296 method_11334() {
        return owner;
    }

    public void method_11333(class_9296 owner) {
        this.owner = owner;
    }

    /** profile: a name, or {name, id, properties: {NAME: [VALUE, ...]}}. */
    @Override
    @SuppressWarnings("unchecked")
    public void readData(Map<String, Object> data) {
        Object profile = data.get("profile");
        if (profile instanceof String name) owner = class_9296.method_74889(name);
        if (!(profile instanceof Map<?, ?> map)) return;
        ImmutableMultimap.Builder<String, Property> properties = ImmutableMultimap.builder();
        Object all = map.get("properties");
        if (all instanceof Map<?, ?> byName) {
            byName.forEach((name, values) -> ((List<Object>) values).forEach(value -> properties.put((String) name, new Property((String) name, (String) value, null))));
        }
        Object id = map.get("id");
        owner = new class_9296((String) map.get("name"), id == null ? null : UUID.fromString((String) id), new PropertyMap(properties.build()));
    }
}
