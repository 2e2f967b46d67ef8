// Stand-in for Minecraft's Text (host class, served by no registry here): own plain code.
package net.minecraft;

/** A chat text: its content, style and appended siblings. */
public interface class_2561 {
    /** The plain text, siblings included, without styles. */
    String getString();

    static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}
