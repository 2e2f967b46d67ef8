// Stand-in for Minecraft's ScreenHandler (host class, served by no registry here): only mixins name it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /** No client shows the stand-in's screens, so there is nothing to resend. */
    public void method_7609(class_1263 inventory) {
    }
}
