// Stand-in for Minecraft's BlockRotationArgumentType (host class, served by no registry here): own
// plain code. It reads none, clockwise_90, 180 or counterclockwise_90.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

/**
 * Parses and suggests block rotations by name.
 */
public class class_7487 implements ArgumentType<class_2470> {
    public static class_7487 method_44102() {
        return new class_7487();
    }

    public static class_2470 method_44103(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2470.class);
    }

    @Override
    public class_2470 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        for (class_2470 rotation : class_2470.values()) {
            if (rotation.name.equals(name)) return rotation;
        }
        throw new CommandSyntaxException("Invalid enum value '" + name + "'", reader.getString(), start);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        for (class_2470 rotation : class_2470.values()) {
            // Only a prefix of the whole name matches here, unlike Minecraft, which also matches
            // after each underscore, so typing 90 suggests nothing.
            if (rotation.name.startsWith(builder.getRemaining())) builder.suggest(rotation.name);
        }
        return builder.buildFuture();
    }
}
