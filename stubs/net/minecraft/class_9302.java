// Stand-in for Minecraft's WrittenBookContentComponent (host class, served by no registry here).
package net.minecraft;

import java.util.List;

public record class_9302(class_9262<String> title, String author, int generation, List<class_9262<class_2561>> pages, boolean resolved) {
}
