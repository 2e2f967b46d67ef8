// Stand-in for Minecraft's NbtIo (host class, served by no registry here): own plain code. It reads
// gzip-compressed binary NBT into plain Java values: compounds as maps, lists and arrays as lists.
package net.minecraft;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class class_2507 {
    @SuppressWarnings("unchecked")
    public static Map<String, Object> method_10629(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (Map<String, Object>) read(in, 10);
    }

    private static Object read(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: return elements(in, 1);
            case 8: return in.readUTF();
            case 9: return elements(in, in.readByte());
            case 10:
                Map<String, Object> compound = new LinkedHashMap<>();
                for (int tag = in.readByte(); tag != 0; tag = in.readByte()) compound.put(in.readUTF(), read(in, tag));
                return compound;
            case 11: return elements(in, 3);
            case 12: return elements(in, 4);
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static List<Object> elements(DataInputStream in, int type) throws IOException {
        int size = in.readInt();
        List<Object> list = new ArrayList<>(Math.max(size, 0));
        for (int i = 0; i < size; i++) list.add(read(in, type));
        return list;
    }
}
