// Stand-in for Minecraft's BundleContentsComponent (host class, served by no registry here).
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

/** The stacks held by a bundle. */
public record class_9276(List<class_1799> stacks) {
    public Stream<class_1799> method_59707() {
        return stacks.stream();
    }
}
