// Stand-in for Minecraft's Entity (host class, served by no registry here): own plain code. It
// implements the mod's EntityInvoker, as the host's Mixin makes the real class do.
package net.minecraft;

import fr.alderen.kamoof.mixin.EntityInvoker;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 implements EntityInvoker {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final int id = NEXT_ID.incrementAndGet();
    private final class_1299<?> type;
    protected UUID uuid = UUID.randomUUID();
    protected class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.id().toString());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.eyeHeight();
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_31745(class_5529 reason) {
        removalReason = reason;
    }

    /** Drops the stack as an item entity at this entity's position. */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        // Unlike Minecraft, which gives null for an empty stack and sets a pickup delay, this stub
        // always spawns the item and sets no delay.
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    /** The packet that makes a client see this entity. */
    public class_2596<class_2602> method_18002(class_3231 entry) {
        return new class_2604(id, uuid, type, x, y, z);
    }

    @Override
    public void invokeRemoveFromDimension() {
        method_31745(class_5529.field_27002);
    }

    @Override
    public void invokeUnsetRemoved() {
        removalReason = null;
    }

    public enum class_5529 {
        /** Left the world with its player's disconnection. */
        field_27001,
        /** Left the world to enter another, or the same one again. */
        field_27002
    }
}
