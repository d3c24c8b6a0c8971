// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    /**
     * Takes a whole space-split word, while Brigadier parses from a StringReader.
     */
    public Integer parse(String token) throws CommandSyntaxException {
        try { int value = Integer.parseInt(token); if (value >= minimum && value <= maximum) return value; } catch (NumberFormatException ignored) { }
        throw new CommandSyntaxException("Not a whole number from " + minimum + " to " + maximum + ": " + token);
    }
}
