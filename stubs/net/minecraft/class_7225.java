// Stand-in for Minecraft's RegistryWrapper (host class, served by no registry here).
package net.minecraft;

public interface class_7225 {
    /** Gives access to the server's registries (the stand-in's are static). */
    interface class_7874 {
    }
}
