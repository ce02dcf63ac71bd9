// Stand-in for Minecraft's player list.
package net.minecraft;

import java.util.Collection;

public record class_3324(Collection<class_3222> method_14571) {
}
