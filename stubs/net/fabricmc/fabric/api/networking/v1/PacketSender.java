// Stand-in for Fabric API's PacketSender (host API, served by no registry here): own plain code.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2596;

public interface PacketSender {
    void sendPacket(class_2596<?> packet);
}
