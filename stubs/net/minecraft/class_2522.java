// Stand-in for Minecraft's StringNbtReader (host class, served by no registry here): own plain code.
// It reads SNBT into plain Java values: compounds as maps, lists as lists, the rest as strings.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2522 {
    public static Object readValue(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '{') {
            Map<String, Object> compound = new LinkedHashMap<>();
            reader.skip();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != '}') {
                String key = reader.readString();
                reader.skipWhitespace();
                reader.expect(':');
                compound.put(key, readValue(reader));
                if (!next(reader, '}')) break;
            }
            reader.skipWhitespace();
            reader.expect('}');
            return compound;
        }
        if (reader.canRead() && reader.peek() == '[') {
            List<Object> list = new ArrayList<>();
            reader.skip();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                list.add(readValue(reader));
                if (!next(reader, ']')) break;
            }
            reader.skipWhitespace();
            reader.expect(']');
            return list;
        }
        // Numbers and booleans stay strings here; Minecraft reads them as typed number tags.
        String value = reader.readString();
        if (value.isEmpty()) throw new CommandSyntaxException("Expected value", reader.getString(), reader.getCursor());
        return value;
    }

    /** After an element: true when a comma leads to another one. */
    private static boolean next(StringReader reader, char end) {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            reader.skipWhitespace();
            return true;
        }
        return false;
    }
}
