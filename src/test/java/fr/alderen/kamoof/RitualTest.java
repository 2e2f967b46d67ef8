/*
 * Covers three parts of the ritual. /kamoof setup places the kamoof:ritual template and saves its
 * centre in config/kamoof.json. /kamoof ritual runs every phase over server ticks.
 * Ritual.onPlaceHead decides when heads around the centre start it. headPositions builds the nine
 * head spots: the centre, four points six blocks out along the axes, and four diagonal points four
 * out on both axes. Tests poll the static Ritual.performingRitual to see whether a ritual is
 * running.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2631;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RitualTest {
    private static final String STRUCTURE = "La structure a \u00e9t\u00e9 plac\u00e9e";

    @Test
    void setupPlacesTemplateAtRotationOffsetAndSavesPosition() throws Exception {
        TestServer host = new TestServer();
        class_3222 op = host.joinOperator("Alice");
        // Standing at 100.5, 65, 200.5 saves the centre 100, 64, 200, which is one below the feet
        // on y. The template goes 13 back on x and z and 2 down, at 87, 62, 187.
        op.method_23327(100.5, 65, 200.5);

        host.run(op, "/kamoof setup");
        assertEquals("Placed template kamoof:ritual at 87, 62, 187", op.messages.get(0).getString());
        assertEquals(STRUCTURE, TestServer.lastMessage(op));
        assertSaved(100, 64, 200);

        host.run(op, "/kamoof setup 10 70 -20");
        // Index 2 is used because the first setup left two messages: the placement line, then the
        // confirmation.
        assertEquals("Placed template kamoof:ritual at -3, 68, -33", op.messages.get(2).getString());
        assertEquals(STRUCTURE, TestServer.lastMessage(op));
        assertSaved(10, 70, -20);

        // The saved centre stays 10, 70, -20 for every rotation, while the template corner shifts
        // by 26 on x, z or both. For example, clockwise_90 puts x at 23 = 10 + 13 instead of -3 =
        // 10 - 13.
        String[][] rotations = {{"none", "-3, 68, -33"}, {"clockwise_90", "23, 68, -33"},
            {"180", "23, 68, -7"}, {"counterclockwise_90", "-3, 68, -7"}};
        for (String[] rotation : rotations) {
            // Clearing first makes index 0 this run's placement line.
            op.messages.clear();
            host.run(op, "/kamoof setup 10 70 -20 " + rotation[0]);
            assertEquals("Placed template kamoof:ritual at " + rotation[1], op.messages.get(0).getString(), rotation[0]);
            assertEquals(STRUCTURE, TestServer.lastMessage(op), rotation[0]);
            assertSaved(10, 70, -20);
        }
    }

    @Test
    void ritualCommandRunsEveryPhaseToTheEnd() throws Exception {
        TestServer host = new TestServer();
        class_3222 op = host.joinOperator("Alice");
        host.run(op, "/kamoof ritual");
        // With no setup saved, the command refuses and the flag stays false.
        assertEquals("Le rituel n'est pas plac\u00e9", TestServer.lastMessage(op));
        assertFalse(Ritual.performingRitual);

        host.run(op, "/kamoof setup 100 64 200");
        class_3218 world = host.server.method_30002();
        // method_29199 is given 49000. At the end every level's method_8532 must read 1000.
        world.method_29199(2 * 24000L + 1000L);
        host.run(op, "/kamoof ritual");
        assertEquals("Le rituel a commenc\u00e9", TestServer.lastMessage(op));
        // One tick after the start, each of the nine spots holds a class_2246.field_10432 whose
        // block entity has a textures property.
        host.tick(1);
        for (class_2338 pos : headPositions(100, 64, 200)) {
            assertEquals(class_2246.field_10432, world.method_8320(pos).method_26204(), pos.toString());
            assertTrue(((class_2631) world.method_8321(pos)).method_11334().properties().containsKey("textures"), pos.toString());
        }

        int ticks = 1;
        // The 1000-tick cap makes a ritual that never ends fail the assertion instead of hanging.
        // A normal run must end between 400 and 700 ticks.
        while (Ritual.performingRitual && ticks < 1000) {
            host.tick(1);
            ticks++;
        }
        assertFalse(Ritual.performingRitual);
        assertTrue(ticks > 400 && ticks < 700, "ritual took " + ticks + " ticks");
        for (class_3218 each : host.server.method_3738()) {
            assertEquals(1000L, each.method_8532());
        }
        // Twelve class_1538 remain, plus exactly one class_1542. That item sits at 100.5, 68.5,
        // 200.5, half a block into the centre block and 4.5 above it, and holds the same book the
        // pact command gives.
        assertEquals(12, world.entities().stream().filter(entity -> entity instanceof class_1538).count());
        List<class_1542> items = world.entities().stream().filter(entity -> entity instanceof class_1542)
            .map(entity -> (class_1542) entity).toList();
        assertEquals(1, items.size());
        class_1542 book = items.get(0);
        assertEquals(100.5, book.method_23317());
        assertEquals(68.5, book.method_23318());
        assertEquals(200.5, book.method_23321());
        assertEquals(class_1802.field_8360, book.method_6983().method_7909());
        assertEquals(Kamoof.getWrittenBookContentComponent(false), book.method_6983().method_58694(class_9334.field_49606));
        // Every spot is back to class_2246.field_10124 with no block entity left.
        for (class_2338 pos : headPositions(100, 64, 200)) {
            assertEquals(class_2246.field_10124, world.method_8320(pos).method_26204(), pos.toString());
            assertNull(world.method_8321(pos), pos.toString());
        }
        // The closing announcement must appear in the server's own output with the [all] prefix.
        assertTrue(host.server.output.contains(
            "[all] Le Pacte des t\u00eates a \u00e9t\u00e9 achev\u00e9. CRAIGNEZ SON POUVOIR SI VOUS L'OSEZ !!"));
    }

    @Test
    void placingHeadsStartsRitualOnlyWithNineDistinctPlayers() throws Exception {
        TestServer host = new TestServer();
        class_3222 op = host.joinOperator("P0");
        host.run(op, "/kamoof setup 100 64 200");
        // P8 never joins: heads of that unknown name resolve to its offline-mode profile.
        for (int i = 1; i < 8; i++) {
            host.join("P" + i);
        }
        class_3218 world = host.server.method_30002();
        List<class_2338> positions = headPositions(100, 64, 200);

        // Heads go on ring indexes 1 to 8 only, each followed by onPlaceHead as a placement would;
        // the empty centre must prevent the start.
        for (int i = 1; i < 9; i++) {
            placeHead(world, positions.get(i), "P" + i);
            Ritual.onPlaceHead(positions.get(i), world);
        }
        host.tick(2);
        assertFalse(Ritual.performingRitual, "center without a head");

        // P8 at the centre repeats the P8 ring head, so a duplicate owner must not start it.
        placeHead(world, positions.get(0), "P8");
        Ritual.onPlaceHead(positions.get(0), world);
        host.tick(2);
        assertFalse(Ritual.performingRitual, "same player twice");

        // The centre now holds P0, but onPlaceHead is called one block above it and in the
        // class_1937.field_25180 level, and neither call may start the ritual.
        placeHead(world, positions.get(0), "P0");
        Ritual.onPlaceHead(new class_2338(100, 65, 200), world);
        Ritual.onPlaceHead(positions.get(0), host.server.method_3847(class_1937.field_25180));
        host.tick(2);
        assertFalse(Ritual.performingRitual, "not a ritual position or world");

        // Only a call at the centre in the setup world, with nine distinct names placed, starts
        // it. Every head, P8's included, must then carry textures.
        Ritual.onPlaceHead(positions.get(0), world);
        host.tick(2);
        assertTrue(Ritual.performingRitual);
        for (class_2338 pos : positions) {
            assertTrue(((class_2631) world.method_8321(pos)).method_11334().properties().containsKey("textures"), pos.toString());
        }
    }

    /**
     * Places a class_2246.field_10432 and gives its block entity a profile built only from the
     * name.
     */
    private static void placeHead(class_3218 world, class_2338 pos, String name) {
        world.method_8501(pos, class_2246.field_10432.method_9564());
        ((class_2631) world.method_8321(pos)).method_11333(class_9296.method_74889(name));
    }

    /**
     * Index 0 is the centre, followed by eight points going around it.
     */
    private static List<class_2338> headPositions(int x, int y, int z) {
        return List.of(new class_2338(x, y, z), new class_2338(x + 6, y, z), new class_2338(x + 4, y, z + 4),
            new class_2338(x, y, z + 6), new class_2338(x - 4, y, z + 4), new class_2338(x - 6, y, z),
            new class_2338(x - 4, y, z - 4), new class_2338(x, y, z - 6), new class_2338(x + 4, y, z - 4));
    }

    /**
     * Reads the file itself to confirm the ritual centre and the overworld dimension were written
     * to disk, not just kept in memory.
     */
    private static void assertSaved(int x, int y, int z) throws Exception {
        JsonObject ritual = JsonParser.parseString(Files.readString(Path.of("config/kamoof.json")))
            .getAsJsonObject().getAsJsonObject("ritual");
        assertEquals(x, ritual.get("x").getAsInt());
        assertEquals(y, ritual.get("y").getAsInt());
        assertEquals(z, ritual.get("z").getAsInt());
        assertEquals("minecraft:overworld", ritual.get("dimension").getAsString());
    }
}
