// Stand-in for Minecraft's status effect instance.
package net.minecraft;

public record class_1293(String effect, int method_5584, int method_5578, boolean ambient, boolean showParticles, boolean showIcon) {
}
