// Stand-in for Minecraft's ClickEvent (host class, served by no registry here): own plain code.
package net.minecraft;

import java.net.URI;
import java.util.Optional;

public interface class_2558 {
    /** Opens a link. */
    record class_10608(URI uri) implements class_2558 {
    }

    /** Runs a command. */
    record class_10609(String command) implements class_2558 {
    }

    /** Sends the server a custom click action with an id and a payload. */
    record class_11506(class_2960 id, Optional<class_2520> payload) implements class_2558 {
    }
}
