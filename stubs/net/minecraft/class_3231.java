// Stand-in for Minecraft's EntityTrackerEntry (host class, served by no registry here): own plain code.
package net.minecraft;

import java.util.function.Consumer;

public class class_3231 {
    private final class_1297 entity;

    public class_3231(class_1297 entity) {
        this.entity = entity;
    }

    /** Hands the sender what a player needs to see the entity: its spawn, then its effects. */
    public void method_18757(class_3222 player, Consumer<class_2596<class_2602>> sender) {
        sender.accept(entity.method_18002(this));
        if (entity instanceof class_1309 living) {
            living.method_6026().forEach(effect -> sender.accept(new class_2783(entity.method_5628(), effect)));
        }
    }
}
