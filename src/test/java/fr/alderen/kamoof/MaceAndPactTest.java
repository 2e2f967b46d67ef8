/*
 * Calls Mace and Pact directly instead of through commands. containsMace is tried on bare, nested
 * and mace-free stacks. onCrafted is driven with a limit of 2 to check the counter, the message,
 * and the recipe being withdrawn from players' books and the server list once the limit is
 * reached. The pact test walks each pact through add and delete, with and without messages and
 * saving, and checks both the in-memory JsonData and the saved file. Mace.isMace, the config limit
 * and JsonData.data are static, so each test sets the values it relies on.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.JsonData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class MaceAndPactTest {
    @Test
    void containsMaceFindsMaceInContainersAndBundlesOnly() {
        // A shulker holding a head and a mace, wrapped in a bundle, gives a two-level nest the
        // search must enter.
        class_1799 shulkerWithMace = new class_1799(class_1802.field_8545);
        shulkerWithMace.method_57379(class_9334.field_49622, class_9288.method_57493(
                List.of(new class_1799(class_1802.field_8575), new class_1799(class_1802.field_49814))));
        class_1799 bundleWithShulker = new class_1799(class_1802.field_27023);
        bundleWithShulker.method_57379(class_9334.field_49650, new class_9276(List.of(shulkerWithMace)));
        class_1799 shulkerWithHead = new class_1799(class_1802.field_8545);
        shulkerWithHead.method_57379(class_9334.field_49622, class_9288.method_57493(
                List.of(new class_1799(class_1802.field_8575))));
        class_1799 bundleWithHead = new class_1799(class_1802.field_27023);
        bundleWithHead.method_57379(class_9334.field_49650, new class_9276(List.of(new class_1799(class_1802.field_8575))));

        for (class_1799 stack : List.of(new class_1799(class_1802.field_49814), shulkerWithMace, bundleWithShulker)) {
            // Mace.isMace is a static flag and is set back to false before every call, so each
            // assertion starts from the same state.
            Mace.isMace = false;
            assertTrue(Mace.containsMace(stack), stack.toString());
        }
        for (class_1799 stack : List.of(new class_1799(class_1802.field_8575), shulkerWithHead, bundleWithHead)) {
            Mace.isMace = false;
            assertFalse(Mace.containsMace(stack), stack.toString());
        }
    }

    @Test
    void onCraftedCountsBelowLimitThenWithdrawsMaceRecipeAtLimit() throws Exception {
        TestServer host = new TestServer();
        class_3222 crafter = host.join("Crafter");
        class_3222 other = host.join("Other");
        // With a limit of 2, the first craft stays below it and the second reaches it.
        JsonConfig.config.maceLimiter.limit = 2;
        List<String> allRecipes = List.of("minecraft:mace", "minecraft:crafter", "minecraft:stone_bricks_from_stone_stonecutting");
        for (class_3222 player : List.of(crafter, other)) {
            // Every prepared recipe is unlocked for both players, so the later book comparison can
            // show which one was taken away.
            host.server.method_3772().getPreparedRecipes().method_64695().forEach(entry -> player.unlockedRecipes().add(entry.comp_1932()));
        }

        // First craft: the count goes from 0 to 1, the crafter is told the limit of 2, and all
        // three recipes stay in the book and on the server.
        Mace.onCrafted(host.server, crafter, 1);
        assertEquals(1, savedData().getAsJsonObject("mace").get("crafted").getAsInt());
        assertEquals(List.of("Tu as craft\u00e9 une masse, le maximum possible est de 2 exemplaire(s)"),
                crafter.messages.stream().map(text -> text.getString()).toList());
        assertEquals(allRecipes, bookIds(crafter));
        assertEquals(allRecipes, recipeIds(host));

        // A crafter block crafts with no player. The crafter-cache step that ends onCrafted reads a
        // field that only the real host's Mixin weaving fills: on the stand-in it throws, as written.
        assertThrows(UnsupportedOperationException.class, () -> Mace.onCrafted(host.server, null, 1));
        // The call threw, yet the count already reads 2 and the mace recipe is gone. Those steps
        // therefore run before the throwing one, and no message is sent because there is no
        // player.
        assertEquals(2, savedData().getAsJsonObject("mace").get("crafted").getAsInt());
        assertEquals(1, crafter.messages.size());
        for (class_3222 player : List.of(crafter, other)) {
            // subList(1, 3) is the list without minecraft:mace, its first element.
            assertEquals(allRecipes.subList(1, 3), bookIds(player));
        }
        assertEquals(allRecipes.subList(1, 3), recipeIds(host));
    }

    @Test
    void pactsApplyAndRemoveTheirEffectsWithTextsAndRecords() throws Exception {
        TestServer host = new TestServer();
        class_3222 player = host.join("Pactor");
        UUID uuid = player.method_5667();

        // Deleting with nothing recorded sends no message, leaves max health at 20 and adds no
        // class_1294.field_5911 effect.
        Pact.deletePact(player, true, true);
        assertTrue(player.messages.isEmpty());
        assertEquals(20, maxHealth(player));
        assertNull(player.method_6112(class_1294.field_5911));

        Pact.addPact1(player, true, true);
        // Pact 1 raises the value read by maxHealth from 20 to 30.
        assertEquals(30, maxHealth(player));
        assertPacts(uuid, 1);
        assertEquals(text(Kamoof.PACT_1), TestServer.lastMessage(player));
        Pact.deletePact(player, true, true);
        assertEquals(20, maxHealth(player));
        assertPacts(uuid, 0);
        assertEquals(text(Kamoof.PACT_1_ON_DEATH), TestServer.lastMessage(player));

        Pact.addPact2(player, true, true);
        // Pact 2's effect is checked by its duration of -1; deleting the pact removes the effect.
        assertEquals(-1, player.method_6112(class_1294.field_5911).duration());
        assertPacts(uuid, 2);
        assertEquals(text(Kamoof.PACT_2), TestServer.lastMessage(player));
        Pact.deletePact(player, true, true);
        assertNull(player.method_6112(class_1294.field_5911));
        assertPacts(uuid, 0);
        assertEquals(text(Kamoof.PACT_2_ON_DEATH), TestServer.lastMessage(player));
        // Four messages so far: one for each add and one for each delete, since the first delete
        // sent nothing.
        assertEquals(4, player.messages.size());

        // Without message and save: effects only, nothing sent or recorded.
        Pact.addPact2(player, false, false);
        Pact.addPact1(player, false, false);
        assertEquals(30, maxHealth(player));
        assertEquals(-1, player.method_6112(class_1294.field_5911).duration());
        assertPacts(uuid, 0);
        assertEquals(4, player.messages.size());

        // Both pacts recorded: pact 1 goes first, and only it.
        JsonData.data.pacts.add(new fr.alderen.kamoof.data.Pact(uuid, 2));
        // Both records are inserted in memory with type 2 first. Health returning to 20 while the
        // effect keeps -1 shows pact 1 was undone even though it is listed second.
        JsonData.data.pacts.add(new fr.alderen.kamoof.data.Pact(uuid, 1));
        Pact.deletePact(player, false, false);
        assertEquals(20, maxHealth(player));
        assertEquals(-1, player.method_6112(class_1294.field_5911).duration());
        // With save false, the type 1 record stays in memory even though its effect was removed.
        assertTrue(JsonData.hasPact(uuid, 1));
        assertEquals(4, player.messages.size());
    }

    /**
     * Checks both the saved file and the in-memory lookup. Type 0 means no record at all;
     * otherwise exactly one record must match this UUID and type. For example, type 1 expects
     * hasPact for 1 to be true and for 2 to be false.
     */
    private static void assertPacts(UUID uuid, int type) throws Exception {
        JsonArray pacts = savedData().getAsJsonArray("pacts");
        assertEquals(type == 0 ? 0 : 1, pacts.size(), pacts.toString());
        if (type != 0) {
            assertEquals(uuid.toString(), pacts.get(0).getAsJsonObject().get("uuid").getAsString());
            assertEquals(type, pacts.get(0).getAsJsonObject().get("type").getAsInt());
        }
        assertEquals(type == 1, JsonData.hasPact(uuid, 1));
        assertEquals(type == 2, JsonData.hasPact(uuid, 2));
    }

    private static JsonObject savedData() throws Exception {
        return JsonParser.parseString(Files.readString(Path.of("data/kamoof.json"))).getAsJsonObject();
    }

    private static List<String> recipeIds(TestServer host) {
        return host.server.method_3772().getPreparedRecipes().method_64695().stream()
                .map(entry -> entry.comp_1932().method_29177().toString()).toList();
    }

    private static List<String> bookIds(class_3222 player) {
        return player.unlockedRecipes().stream().map(key -> key.method_29177().toString()).toList();
    }

    private static double maxHealth(class_3222 player) {
        return player.method_6127().method_45329(class_5134.field_23716).method_6201();
    }

    /**
     * Turns a message code into its plain string so it can be compared with
     * TestServer.lastMessage.
     */
    private static String text(byte code) {
        return Kamoof.getSystemMessage(code).getString();
    }
}
