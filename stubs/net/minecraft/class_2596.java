// Stand-in for Minecraft's Packet (host class, served by no registry here).
package net.minecraft;

/** A packet handled by a listener of type T. */
public interface class_2596<T> {
}
