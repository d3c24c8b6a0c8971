// Stand-in for Brigadier's argument builders and command nodes in one.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    private final String name;
    private final IntegerArgumentType type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;
    public ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
    // Literals go first, so that they are tried before arguments.
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child.type == null ? 0 : children.size(), child); return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public Command<S> getCommand() { return command; }

    public ArgumentBuilder<S> parse(String token, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : children) {
            if (child.requirement.test(source) && (child.type != null || child.name.equals(token))) {
                // A bad integer throws at once; Brigadier records the error and still tries
                // sibling nodes.
                if (child.type != null) arguments.put(child.name, child.type.parse(token));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + token + "'");
    }
}
