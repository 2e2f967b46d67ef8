// Stand-in for Minecraft's Recipe (host class, served by no registry here).
package net.minecraft;

/** A recipe: its kind (crafting, stonecutting...) and the item that it makes. */
public interface class_1860<T> {
    String kind();

    class_2960 result();
}
