// Stand-in for Minecraft's ServerPlayNetworkHandler (host class, served by no registry here): own plain code.
package net.minecraft;

public class class_3244 extends class_8609 implements class_5629 {
    public final class_3222 field_14140;
    private class_243 syncedPosition;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    @Override
    public class_3222 method_32311() {
        return field_14140;
    }

    /** Moves the player and tells its client where it now stands. */
    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_23327(x, y, z);
        field_14140.setRotation(yaw, pitch);
        method_14364(new class_2708(x, y, z, yaw, pitch));
    }

    /** Takes the player's position as the last one its client confirmed. */
    public void method_14372() {
        syncedPosition = new class_243(field_14140.method_23317(), field_14140.method_23318(), field_14140.method_23321());
    }
}
