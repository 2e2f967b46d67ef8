// Stand-in for Minecraft's ResourceManager (host class, served by no registry here): the stand-in
// reads its data from the classpath.
package net.minecraft;

public interface class_3300 {
}
