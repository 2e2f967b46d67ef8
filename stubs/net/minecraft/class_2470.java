// Stand-in for Minecraft's BlockRotation (host class, served by no registry here): own plain code.
package net.minecraft;

public enum class_2470 {
    field_11467("none"), field_11463("clockwise_90"), field_11464("180"), field_11465("counterclockwise_90");

    final String name;

    class_2470(String name) {
        this.name = name;
    }

    /** The position relative to a template's origin, turned by this rotation. */
    public class_2338 rotate(class_2338 pos) {
        return switch (this) {
            case field_11467 -> pos;
            case field_11463 -> new class_2338(-pos.z(), pos.y(), pos.x());
            case field_11464 -> new class_2338(-pos.x(), pos.y(), -pos.z());
            case field_11465 -> new class_2338(pos.z(), pos.y(), -pos.x());
        };
    }
}
