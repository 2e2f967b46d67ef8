// Stand-in for Minecraft's ApiServices (host class, served by no registry here): the services that
// the server reaches, here only the profile resolver.
package net.minecraft;

public record class_7497(class_11755 comp_4624) {
}
