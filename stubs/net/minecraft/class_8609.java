// Stand-in for Minecraft's ServerCommonNetworkHandler (host class, served by no registry here): own
// plain code. There is no client: the packets sent are kept, the latest 256 of them.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_8609 {
    private final Deque<class_2596<?>> sent = new ArrayDeque<>();

    public void method_14364(class_2596<?> packet) {
        if (sent.size() == 256) sent.removeFirst();
        sent.addLast(packet);
    }

    public Deque<class_2596<?>> sent() {
        return sent;
    }
}
