// Stand-in for Brigadier's CommandContext (host library, not served by any registry): own plain code.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = Map.copyOf(arguments);
    }

    public S getSource() { return source; }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // The failure message leaves out the value's actual type, which Brigadier's message names.
        if (!MethodType.methodType(clazz).wrap().returnType().isInstance(value))
            throw new IllegalArgumentException("Argument '" + name + "' is not a " + clazz.getSimpleName());
        return (V) value;
    }
}
