// Stand-in for Brigadier's builders and nodes, a literal or an argument.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.function.*;

public class CommandNode<S> {
    final String name;
    final IntegerArgumentType type;
    final List<CommandNode<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;

    public CommandNode(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Children go into a plain list, so a repeated name adds a second node, whereas Brigadier
     * merges children that share a name.
     */
    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }

    public CommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public CommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}
