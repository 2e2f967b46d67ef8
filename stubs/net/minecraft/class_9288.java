// Stand-in for Minecraft's ContainerComponent (host class, served by no registry here).
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

/** The stacks held by a container item such as a shulker box. */
public record class_9288(List<class_1799> stacks) {
    public static class_9288 method_57493(List<class_1799> stacks) {
        return new class_9288(List.copyOf(stacks));
    }

    /** The non-empty stacks. */
    public Stream<class_1799> method_59712() {
        return stacks.stream().filter(stack -> !stack.method_7960());
    }
}
