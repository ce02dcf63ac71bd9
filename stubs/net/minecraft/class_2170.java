// Stand-in for Minecraft's command manager: node builders and the game-master check.
package net.minecraft;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class class_2170 {
    public static final class_2170 field_31839 = new class_2170();

    /**
     * Gives a node here, where Minecraft's version returns an argument builder.
     */
    public static CommandNode<class_2168> method_9247(String name) {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<class_2168> method_9244(String name, IntegerArgumentType type) {
        return new CommandNode<>(name, type);
    }

    public boolean method_75022(int permissions) {
        return permissions >= 2;
    }
}
