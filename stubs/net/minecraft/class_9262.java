// Stand-in for Minecraft's RawFilteredPair (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.Optional;

/** A text as written, and its chat-filtered form when one exists. */
public record class_9262<T>(T raw, Optional<T> filtered) {
    public static <T> class_9262<T> method_57137(T raw) {
        return new class_9262<>(raw, Optional.empty());
    }
}
