// Stand-in for Minecraft's ItemUsageContext (host class, served by no registry here): only a mixin names it.
package net.minecraft;

public class class_1838 {
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.hit = hit;
    }

    public class_2338 method_8037() {
        return hit.blockPos();
    }

    public class_2350 method_8038() {
        return hit.side();
    }
}
