/*
 * Checks disguising end to end on a TestServer, through /disguise, /kamoof disguise, using a head
 * via the UseItemCallback event, undisguising, rejoining and argument suggestions. A disguise
 * swaps a player's name and textures but keeps that player's own UUID. Other players see it
 * through list packets, and it is stored in data/kamoof.json as a record keyed by the original
 * UUID. Several steps finish only on later ticks, so tests tick until an expected message or name
 * shows up before asserting. Helpers read back the saved record, find the latest list entry one
 * viewer received, and create profiles the server can already resolve.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2696;
import net.minecraft.class_2703;
import net.minecraft.class_2724;
import net.minecraft.class_3222;
import net.minecraft.class_8042;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class DisguiseTest {
    private static final Path DATA = Path.of("data/kamoof.json");
    private static final String UNDISGUISED = "Ton d\u00e9guisement a bien \u00e9t\u00e9 retir\u00e9";
    private static final String NOT_DISGUISED = "Tu n'as pas de d\u00e9guisement";
    private static final String ERROR = "D\u00e9sol\u00e9, une erreur s'est produite";

    /**
     * Builds the full two-line confirmation. Tests wait until it is the last message, which tells
     * them the disguise has finished applying.
     */
    private static String disguisedAs(String name) {
        return "Tu es maintenant d\u00e9guis\u00e9 en " + name
                + "\nClique ici pour retirer ton d\u00e9guisement ou utilise la commande /undisguise";
    }

    /** A profile with a skin that the server knows, as if its player had joined once. */
    private static GameProfile knownSkinned(TestServer host, String name) {
        // The textures value and signature are built from the name, for example Bob gives Bob-skin
        // and Bob-sig. Equal properties later prove the skin came from this profile.
        GameProfile profile = new GameProfile(UUID.randomUUID(), name,
                new PropertyMap(ImmutableMultimap.of("textures", new Property("textures", name + "-skin", name + "-sig"))));
        // Handing the profile to remember on the server makes the name resolvable even though no
        // player with it ever joins.
        host.server.method_73550().comp_4624().remember(profile);
        return profile;
    }

    /**
     * Scans the disguised array in the saved file for the entry whose original field equals the
     * given UUID. It returns null when there is none, which tests use to prove a record was
     * dropped.
     */
    private static JsonObject record(UUID original) throws IOException {
        for (JsonElement record : JsonParser.parseString(Files.readString(DATA)).getAsJsonObject().getAsJsonArray("disguised")) {
            if (record.getAsJsonObject().get("original").getAsString().equals(original.toString())) return record.getAsJsonObject();
        }
        return null;
    }

    /**
     * reduce keeps the last class_2703 sent to the viewer, and the entry with the given id is
     * taken from it. It throws if either is missing, so a test fails loudly when nothing was
     * broadcast.
     */
    private static GameProfile listed(class_3222 viewer, UUID id) {
        class_2703 list = (class_2703) viewer.field_13987.sent().stream().filter(p -> p instanceof class_2703).reduce((a, b) -> b).orElseThrow();
        return list.entries().stream().filter(profile -> profile.id().equals(id)).findFirst().orElseThrow();
    }

    private static void use(class_3222 player) {
        UseItemCallback.EVENT.invoker().interact(player, player.method_51469(), class_1268.field_5808);
    }

    @Test
    void disguiseTakesTheNameAndSkinOfAKnownPlayerAndShowsThemToEveryone() throws Exception {
        TestServer host = new TestServer();
        class_3222 alice = host.joinOperator("Alice");
        class_3222 carol = host.join("Carol");
        GameProfile bob = knownSkinned(host, "Bob");
        UUID id = alice.method_5667();
        // Clearing the recorded packets first means the anyMatch checks below see only packets
        // caused by the disguise.
        alice.field_13987.sent().clear();
        carol.field_13987.sent().clear();

        host.run(alice, "/kamoof disguise Bob");
        host.tickUntil(() -> disguisedAs("Bob").equals(TestServer.lastMessage(alice)));

        // The new profile keeps Alice's id but carries Bob's name and Bob's exact properties.
        assertEquals(new GameProfile(id, "Bob", bob.properties()), alice.method_7334());
        assertEquals(id, alice.method_5667());
        assertEquals("Bob", alice.method_5477().getString());
        assertEquals(alice.method_7334(), listed(carol, id));
        // Carol receives a class_8042 and Alice gets class_2724 and class_2696. Even so, Alice
        // must remain in her world's player list and not be marked removed.
        assertTrue(carol.field_13987.sent().stream().anyMatch(p -> p instanceof class_8042));
        assertTrue(alice.field_13987.sent().stream().anyMatch(p -> p instanceof class_2724));
        assertTrue(alice.field_13987.sent().stream().anyMatch(p -> p instanceof class_2696));
        assertTrue(alice.method_51469().method_18456().contains(alice));
        assertFalse(alice.method_31481());
        JsonObject record = record(id);
        assertEquals(bob.id().toString(), record.get("fake").getAsString());
        assertEquals("Bob", record.get("cacheName").getAsString());
    }

    @Test
    void undisguiseGivesBackTheRealProfileAndDropsTheRecord() throws Exception {
        TestServer host = new TestServer();
        class_3222 ann = host.joinOperator("Ann");
        class_3222 dave = host.join("Dave");
        host.join("Ben");
        GameProfile real = ann.method_7334();
        // Ben is online, so his name resolves without knownSkinned.
        host.run(ann, "/disguise Ben");
        host.tickUntil(() -> "Ben".equals(ann.method_5477().getString()));

        host.run(ann, "/kamoof undisguise");

        assertEquals(UNDISGUISED, TestServer.lastMessage(ann));
        assertEquals(real, ann.method_7334());
        assertEquals(real, listed(dave, real.id()));
        assertNull(record(real.id()));
        // A second undisguise, and one from a player never disguised, both get the not-disguised
        // reply.
        host.run(ann, "/undisguise");
        assertEquals(NOT_DISGUISED, TestServer.lastMessage(ann));
        host.run(dave, "/kamoof undisguise");
        assertEquals(NOT_DISGUISED, TestServer.lastMessage(dave));
    }

    @Test
    void usingAHeadDisguisesAsItsProfileAndConsumesOneHead() throws Exception {
        TestServer host = new TestServer();
        class_3222 hugo = host.join("Hugo");
        class_3222 jade = host.join("Jade");
        // A stack of two heads lets the check after use show that exactly one was consumed.
        class_1799 heads = new class_1799(class_1802.field_8575, 2);
        heads.method_57379(class_9334.field_49617, class_9296.method_74889("Jade"));
        hugo.method_31548().method_7394(heads);

        use(hugo);
        host.tickUntil(() -> disguisedAs("Jade").equals(TestServer.lastMessage(hugo)));

        // The properties come from the online Jade, so the head's name resolved to her profile
        // while the UUID stayed Hugo's.
        assertEquals(new GameProfile(hugo.method_5667(), "Jade", jade.method_7334().properties()), hugo.method_7334());
        assertEquals(1, hugo.method_31548().method_5438(0).method_7947());
        assertEquals(jade.method_5667().toString(), record(hugo.method_5667()).get("fake").getAsString());
    }

    @Test
    void headsThatNameNoKnownProfileSendTheErrorAndChangeNothing() throws Exception {
        TestServer host = new TestServer();
        class_3222 ivy = host.join("Ivy");
        class_3222 kim = host.join("Kim");
        class_1799 unknown = new class_1799(class_1802.field_8575);
        unknown.method_57379(class_9334.field_49617, class_9296.method_74889("Nobody"));
        ivy.method_31548().method_7394(unknown);
        // Kim's head carries no profile component at all, which is a second way of failing.
        kim.method_31548().method_7394(new class_1799(class_1802.field_8575));
        GameProfile ivyReal = ivy.method_7334();
        GameProfile kimReal = kim.method_7334();

        use(ivy);
        use(kim);
        // The unknown name resolves to its offline-mode profile, which the lookup by id then misses.
        host.tickUntil(() -> ERROR.equals(TestServer.lastMessage(ivy)));

        for (class_3222 player : List.of(ivy, kim)) {
            assertEquals(ERROR, TestServer.lastMessage(player));
            // Each head is still there at count 1, no record exists, and assertSame below shows
            // the profile object was never replaced, not merely left equal.
            assertEquals(1, player.method_31548().method_5438(0).method_7947());
            assertNull(record(player.method_5667()));
        }
        assertSame(ivyReal, ivy.method_7334());
        assertSame(kimReal, kim.method_7334());
    }

    @Test
    void aDisguisedPlayerWhoRejoinsIsDisguisedAgain() throws Exception {
        TestServer host = new TestServer();
        class_3222 rita = host.joinOperator("Rita");
        GameProfile otto = knownSkinned(host, "Otto");
        UUID id = rita.method_5667();
        host.run(rita, "/kamoof disguise Otto");
        host.tickUntil(() -> "Otto".equals(rita.method_5477().getString()));

        // Disconnecting and joining again under the same name gives a new player object. The saved
        // record must reapply Otto's name and skin while the UUID stays Rita's.
        host.server.method_3760().disconnect(rita);
        class_3222 back = host.join("Rita");
        host.tickUntil(() -> otto.properties().equals(back.method_7334().properties()));

        assertEquals(new GameProfile(id, "Otto", otto.properties()), back.method_7334());
        assertEquals("Otto", back.method_5477().getString());
        assertEquals(id, back.method_5667());
    }

    @Test
    void targetArgumentsSuggestTheOnlinePlayers() throws Exception {
        TestServer host = new TestServer();
        class_3222 sam = host.joinOperator("Sam");
        host.join("Tom");

        // Both the top-level disguise and kamoof givehead arguments must list the online names in
        // this order.
        for (String input : new String[] {"disguise ", "kamoof givehead "}) {
            assertEquals(List.of("Sam", "Tom"), host.server.method_3734().method_9235()
                    .getCompletionSuggestions(input, sam.getCommandSource()).join().getList(), input);
        }
    }

    @Test
    void invalidUnknownAndRepeatedDisguisesKeepTheRealProfile() throws Exception {
        TestServer host = new TestServer();
        class_3222 remi = host.joinOperator("Remi");
        class_3222 eve = host.join("Eve");
        host.join("Paul");
        host.join("Zoe");
        GameProfile real = remi.method_7334();
        GameProfile eveReal = eve.method_7334();

        // Seventeen characters is refused with the invalid-name reply right away, before any
        // ticking.
        host.run(remi, "/kamoof disguise ThisNameIsTooLong");
        assertEquals("Nom d'utilisateur invalide", TestServer.lastMessage(remi));
        // Eve is not an operator. After ten ticks her profile is still the very same instance.
        host.run(eve, "/disguise Paul");
        host.tick(10);
        assertSame(eveReal, eve.method_7334());

        host.run(remi, "/kamoof disguise Paul");
        host.tickUntil(() -> "Paul".equals(remi.method_5477().getString()));
        // Disguising again while already disguised rewrites the record for Remi's real id, whose
        // cacheName becomes Zoe.
        host.run(remi, "/disguise Zoe");
        host.tickUntil(() -> disguisedAs("Zoe").equals(TestServer.lastMessage(remi)));
        GameProfile zoe = remi.method_7334();
        // The file contents are captured so the failed lookup below can be shown to leave the
        // saved data exactly unchanged.
        String saved = Files.readString(DATA);
        assertEquals("Zoe", record(real.id()).get("cacheName").getAsString());

        host.run(remi, "/disguise Nobody");
        // An unknown name fails on a later tick with the command.failed key as the last message,
        // and the Zoe profile instance is kept.
        host.tickUntil(() -> "command.failed".equals(TestServer.lastMessage(remi)));
        assertSame(zoe, remi.method_7334());
        assertEquals(saved, Files.readString(DATA));

        // Undisguising restores the real profile, not the earlier Paul one, and removes the
        // record.
        host.run(remi, "/undisguise");
        assertEquals(UNDISGUISED, TestServer.lastMessage(remi));
        assertEquals(real, remi.method_7334());
        assertNull(record(real.id()));
    }
}
