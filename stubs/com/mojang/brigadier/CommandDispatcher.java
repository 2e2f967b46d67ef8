// Stand-in for Brigadier's CommandDispatcher (host library, not served by any registry): own plain code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
import java.util.concurrent.CompletableFuture;

/**
 * ''
 */
public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>("", null, null, null, null);
    private CommandSyntaxException best; // furthest failure of the current execute

    private record Hit<S>(CommandNode<S> node, Map<String, Object> args) {}

    public CommandNode<S> getRoot() { return root; }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName());
    }

    public synchronized int execute(String input, S source) throws CommandSyntaxException {
        best = new CommandSyntaxException(UNKNOWN, input, 0);
        Hit<S> hit = input.isEmpty() ? null : walk(root, input, 0, source, new HashMap<>());
        if (hit == null) throw best;
        return hit.node().getCommand().run(new CommandContext<>(source, hit.args()));
    }

    // End of the text child consumes at pos (argument values go to args); -1 for a literal mismatch.
    private int consume(CommandNode<S> child, String input, int pos, Map<String, Object> args) throws CommandSyntaxException {
        String name = child.getName();
        if (child.isLiteral()) {
            int end = pos + name.length();
            return input.startsWith(name, pos) && (end == input.length() || input.charAt(end) == ' ') ? end : -1;
        }
        StringReader reader = new StringReader(input);
        reader.setCursor(pos);
        args.put(name, child.getType().parse(reader));
        if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException(
            "Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
        return reader.getCursor();
    }

    /**
     * ''
     */
    private Hit<S> walk(CommandNode<S> node, String input, int pos, S source, Map<String, Object> args) {
        boolean matched = false;
        CommandSyntaxException argError = null;
        // Children are tried in insertion order and the first that reaches an executable end wins,
        // with no redirects or forks; Brigadier instead parses the candidates, keeps only an
        // exactly matching literal when there is one, and ranks the results.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            Map<String, Object> childArgs = new HashMap<>(args);
            int end;
            try {
                if ((end = consume(child, input, pos, childArgs)) < 0) continue;
            } catch (CommandSyntaxException e) {
                if (argError == null) argError = e.getInput() != null ? e : new CommandSyntaxException(e.getRawMessage(), input, pos);
                continue;
            }
            matched = true;
            Hit<S> hit = end + 1 < input.length() ? walk(child, input, end + 1, source, childArgs)
                : end < input.length() || child.getCommand() == null ? fail(child, input, input.length()) : new Hit<>(child, childArgs);
            if (hit != null) return hit;
        }
        return matched ? null : argError != null ? fail(argError) : fail(node, input, pos);
    }

    private Hit<S> fail(CommandNode<S> node, String input, int cursor) {
        return fail(new CommandSyntaxException(node.getCommand() != null ? "Incorrect argument for command" : UNKNOWN, input, cursor));
    }

    private Hit<S> fail(CommandSyntaxException e) {
        if (e.getCursor() > best.getCursor()) best = e;
        return null;
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        complete(root, input, 0, source, new HashMap<>(), futures);
        // Suggestions are merged by text in the order found and left unsorted, where Brigadier
        // merges them sorted.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).handle((v, t) -> {
            Set<String> merged = new LinkedHashSet<>();
            for (CompletableFuture<Suggestions> f : futures) if (!f.isCompletedExceptionally()) merged.addAll(f.join().getList());
            return new Suggestions(new ArrayList<>(merged));
        });
    }

    private void complete(CommandNode<S> node, String input, int pos, S source, Map<String, Object> args,
                          List<CompletableFuture<Suggestions>> out) {
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            Map<String, Object> childArgs = new HashMap<>(args);
            int end;
            try {
                end = consume(child, input, pos, childArgs);
            } catch (CommandSyntaxException e) {
                end = -1;
            }
            if (end >= 0 && end < input.length()) { // typed and followed by a space: go on with its children
                complete(child, input, end + 1, source, childArgs, out);
                continue;
            }
            SuggestionsBuilder builder = new SuggestionsBuilder(input, pos);
            SuggestionProvider<S> provider = child.getSuggestionsProvider();
            CommandContext<S> context = new CommandContext<>(source, args);
            // Runtime exceptions from a provider are swallowed too, while Brigadier swallows only
            // syntax exceptions here.
            try {
                if (!child.isLiteral()) {
                    out.add(provider != null ? provider.getSuggestions(context, builder) : child.getType().listSuggestions(context, builder));
                } else if (input.indexOf(' ', pos) < 0 && child.getName().startsWith(builder.getRemaining())) {
                    out.add(builder.suggest(child.getName()).buildFuture());
                }
            } catch (CommandSyntaxException | RuntimeException ignored) { // a failing provider offers nothing
            }
        }
    }
}
