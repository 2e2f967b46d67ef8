// Stand-in for Minecraft's Profiler (host class, served by no registry here): the stand-in measures nothing.
package net.minecraft;

public interface class_3695 {
}
