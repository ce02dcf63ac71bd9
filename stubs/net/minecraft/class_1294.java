// Stand-in for Minecraft's status effects.
package net.minecraft;

public interface class_1294 {
    String field_5913 = "jump boost";
}
