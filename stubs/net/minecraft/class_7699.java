// Stand-in for Minecraft's FeatureSet (host class, served by no registry here).
package net.minecraft;

import java.util.Set;

/** The feature flags enabled on the server. */
public record class_7699(Set<class_2960> flags) {
}
