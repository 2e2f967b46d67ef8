// Stand-in for Minecraft's CommandRegistryAccess (host class, served by no registry here).
package net.minecraft;

/** What command arguments may look up: the registries and the enabled features. */
public record class_7157(class_7225.class_7874 registries, class_7699 features) {
    public static class_7157 method_46722(class_7225.class_7874 registries, class_7699 features) {
        return new class_7157(registries, features);
    }
}
