// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int min) {
    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.arguments().get(name);
    }

    public int parse(String word) {
        int value = Integer.parseInt(word);
        // Brigadier reports this as a CommandSyntaxException, not an IllegalArgumentException.
        if (value < min) {
            throw new IllegalArgumentException(value + " is below " + min);
        }
        return value;
    }
}
