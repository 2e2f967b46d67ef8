/*
 * Runs the pact and head-giving commands as an operator on a fresh TestServer, then reads stacks
 * back by index from the player's method_31548 inventory. The pact test compares the written-book
 * component field by field against Kamoof's own builders and message texts. The head test relies
 * on each successful command filling the next index, so an invalid third name must leave index 2
 * empty and send only the error text.
 */
package fr.alderen.kamoof;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class BookAndHeadTest {
    @Test
    void pactGivesThePactBook() throws Exception {
        TestServer host = new TestServer();
        class_3222 player = host.joinOperator("Alex");

        host.run(player, "/kamoof pact");

        class_1799 book = player.method_31548().method_5438(0);
        assertEquals(class_1802.field_8360, book.method_7909());
        class_9302 content = book.method_58694(class_9334.field_49606);
        assertEquals(Kamoof.getWrittenBookContentComponent(false), content);
        assertEquals("\u00a74Pacte D\u00e9moniaque", content.title().raw());
        assertEquals("\u00a7cLucifer", content.author());
        assertEquals(0, content.generation());
        assertEquals(Kamoof.getSystemMessage(Kamoof.PACT_TEXT_1).getString(), content.pages().get(0).raw().getString());
        assertEquals(Kamoof.getSystemMessage(Kamoof.PACT_TEXT_2).getString(), content.pages().get(1).raw().getString());
    }

    @Test
    void bothGiveheadCommandsGiveTheNamedHeadAndAnInvalidNameNone() throws Exception {
        TestServer host = new TestServer();
        class_3222 player = host.joinOperator("Alex");

        // Steve goes through the kamoof subcommand and Notch through the top-level alias. Index
        // 1's item is checked as class_1802.field_8575, so both forms must produce the same item
        // kind.
        host.run(player, "/kamoof givehead Steve");
        host.run(player, "/givehead Notch");
        host.run(player, "/givehead Not_a_valid_name_at_all");

        assertEquals("Steve", player.method_31548().method_5438(0).method_58694(class_9334.field_49617).name());
        assertEquals("Notch", player.method_31548().method_5438(1).method_58694(class_9334.field_49617).name());
        assertEquals(class_1802.field_8575, player.method_31548().method_5438(1).method_7909());
        // Index 2 staying empty is what proves the rejected name added nothing.
        assertTrue(player.method_31548().method_5438(2).method_7960());
        assertEquals("Nom d'utilisateur invalide", TestServer.lastMessage(player));
    }
}
