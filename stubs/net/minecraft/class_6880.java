// Stand-in for Minecraft's RegistryEntry (host class, served by no registry here): own plain code.
package net.minecraft;

/** A registered value. */
public interface class_6880<T> {
    T comp_349();

    /** An entry that refers to its value directly. */
    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
