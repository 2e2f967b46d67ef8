// Stand-in for Minecraft's RegistryKeys (host class, served by no registry here): own plain code.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(class_2960.method_60654("dimension"));
    public static final class_5321<class_2378<class_1860<?>>> field_52178 = class_5321.method_29180(class_2960.method_60654("recipe"));
}
