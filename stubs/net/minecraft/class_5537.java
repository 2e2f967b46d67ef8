// Stand-in for Minecraft's BundleItem (host class, served by no registry here).
package net.minecraft;

public class class_5537 extends class_1792 {
    public class_5537() {
        super(1);
    }
}
