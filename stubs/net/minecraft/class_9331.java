// Stand-in for Minecraft's ComponentType (host class, served by no registry here).
package net.minecraft;

/** The type of a data component that an item stack may carry. */
public record class_9331<T>(String id) {
}
