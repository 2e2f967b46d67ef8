// Stand-in for Minecraft's SynchronizeRecipesS2CPacket (host class, served by no registry here).
package net.minecraft;

import java.util.List;
import java.util.Set;

/** What clients are told of the recipes: the items that they make, and the stonecutter's recipes. */
public record class_2788(Set<class_2960> itemSets, List<class_8786<?>> stonecutterRecipes) implements class_2596<class_2602> {
}
