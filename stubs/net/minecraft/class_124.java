// Stand-in for Minecraft's text colours.
package net.minecraft;

public enum class_124 {
    field_1060("green"), field_1075("aqua"), field_1054("yellow"), field_1065("gold");

    final String colour;

    class_124(String colour) {
        this.colour = colour;
    }
}
