// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(null, null);

    public void register(CommandNode<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandNode<S> node = root;
        Map<String, Integer> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            // Failures throw IllegalArgumentException here, where Brigadier throws
            // CommandSyntaxException.
            node = node.children.stream()
                    .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown: " + word));
            if (node.type != null) {
                arguments.put(node.name, node.type.parse(word));
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
