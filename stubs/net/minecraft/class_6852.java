// Stand-in for Minecraft's PlaceCommand (host class, served by no registry here): own plain code. A
// structure template NAMESPACE:PATH is the classpath resource data/NAMESPACE/structure/PATH.nbt.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Places only blocks; unlike Minecraft, it also places no block entities or entities.
 */
public final class class_6852 {
    /** Places each block of the template at pos, turned by the rotation; integrity below 1 drops some. */
    @SuppressWarnings("unchecked")
    public static int method_43919(class_2168 source, class_2960 id, class_2338 pos, class_2470 rotation, class_2415 mirror,
            float integrity, int seed, boolean strict) throws CommandSyntaxException {
        Map<String, Object> template;
        try (InputStream stream = class_6852.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/structure/" + id.path() + ".nbt")) {
            if (stream == null) throw new CommandSyntaxException("Invalid template id \"" + id + "\"");
            template = class_2507.method_10629(stream);
        } catch (IOException e) {
            throw new CommandSyntaxException("Invalid template id \"" + id + "\"");
        }
        List<Map<String, Object>> palette = (List<Map<String, Object>>) template.get("palette");
        Random random = new Random(seed);
        for (Map<String, Object> block : (List<Map<String, Object>>) template.get("blocks")) {
            if (integrity < 1 && random.nextFloat() > integrity) continue;
            List<Integer> at = (List<Integer>) block.get("pos");
            String name = (String) palette.get((Integer) block.get("state")).get("Name");
            class_2248 type = class_2246.byId(class_2960.method_60654(name));
            if (type == null) throw new CommandSyntaxException("Failed to place template \"" + id + "\": unknown block " + name);
            // The mirror and strict arguments are ignored here, unlike Minecraft, which mirrors
            // the template.
            class_2338 offset = rotation.rotate(new class_2338(at.get(0), at.get(1), at.get(2)));
            // Each block gets its default state, dropping palette properties, unlike Minecraft,
            // which places the saved state.
            source.method_9225().method_8501(pos.method_10069(offset.x(), offset.y(), offset.z()), type.method_9564());
        }
        source.method_9226(() -> class_2561.method_43470("Placed template " + id + " at " + pos.x() + ", " + pos.y() + ", " + pos.z()), true);
        return 1;
    }
}
