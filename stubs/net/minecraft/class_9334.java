// Stand-in for Minecraft's DataComponentTypes (host class, served by no registry here): those called.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9302> field_49606 = new class_9331<>("minecraft:written_book_content");
    public static final class_9331<class_9296> field_49617 = new class_9331<>("minecraft:profile");
    public static final class_9331<class_9288> field_49622 = new class_9331<>("minecraft:container");
    public static final class_9331<class_9276> field_49650 = new class_9331<>("minecraft:bundle_contents");
}
