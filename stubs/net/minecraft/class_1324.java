// Stand-in for Minecraft's EntityAttributeInstance (host class, served by no registry here): own plain code.
package net.minecraft;

/** An attribute of one entity: its base value (the stand-in applies no modifiers). */
public class class_1324 {
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute) {
        this.baseValue = attribute.comp_349().defaultValue();
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }
}
