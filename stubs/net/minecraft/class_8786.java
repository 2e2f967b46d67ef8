// Stand-in for Minecraft's RecipeEntry (host class, served by no registry here).
package net.minecraft;

/** A recipe and its key. */
public record class_8786<T extends class_1860<?>>(class_5321<class_1860<?>> comp_1932, T comp_1933) {
}
