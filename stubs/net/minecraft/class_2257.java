// Stand-in for Minecraft's BlockStateArgumentType (host class, served by no registry here): own plain
// code. It reads a block id, then optional SNBT data for the block entity: minecraft:player_head{...}.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

public class class_2257 implements ArgumentType<class_2247> {
    /** Blocks are looked up in the stand-in's one block registry. */
    public static class_2257 method_9653(class_7157 registryAccess) {
        return new class_2257();
    }

    public class_2247 method_9654(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
        String id = reader.getString().substring(start, reader.getCursor());
        class_2248 block = class_2246.byId(class_2960.method_60654(id));
        if (block == null) throw new CommandSyntaxException("Unknown block type '" + id + "'", reader.getString(), start);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = reader.canRead() && reader.peek() == '{' ? (Map<String, Object>) class_2522.readValue(reader) : null;
        return new class_2247(block.method_9564(), data);
    }

    @Override
    public class_2247 parse(StringReader reader) throws CommandSyntaxException {
        return method_9654(reader);
    }
}
