// Stand-in for Minecraft's Style (host class, served by no registry here): own plain code.
package net.minecraft;

public record class_2583(class_124 color, Boolean bold, Boolean underlined, class_2558 clickEvent, class_2568 hoverEvent) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null);

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, underlined, clickEvent, hoverEvent);
    }

    public class_2583 method_10982(boolean bold) {
        return new class_2583(color, bold, underlined, clickEvent, hoverEvent);
    }

    public class_2583 method_30938(boolean underlined) {
        return new class_2583(color, bold, underlined, clickEvent, hoverEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, bold, underlined, clickEvent, hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(color, bold, underlined, clickEvent, hoverEvent);
    }
}
