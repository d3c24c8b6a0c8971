/*
 * Builds the /jaldebex autocraft interval command tree, which reads or changes
 * AutoCraftingTableBlockEntity.craftIntervalTicks. That is one static interval shared by every
 * table's server tick. The bare literal only reports the value. The reset child and the integer
 * argument child each require permission level 2, write the field and send their message with true
 * as the second argument. formatSeconds turns ticks into the seconds text used in each message.
 */
package com.jaldebex.jaldebex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class JaldebexCommands {

    /**
     * Called with the registration event's dispatcher; it registers a single root literal whose
     * only branch is autocraft, then interval.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("jaldebex")
                        .then(Commands.m_82127_("autocraft")

                                // consulta: /jaldebex autocraft interval
                                .then(Commands.m_82127_("interval")

                                        // reset (precisa nível 2 / OP)
                                        .then(Commands.m_82127_("reset")
                                                .requires(src -> src.m_6761_(2))
                                                .executes(ctx -> {
                                                    // Writes 10, the same value the field starts with,
                                                    // so a reset and a fresh start agree; changing the
                                                    // default means changing both places.
                                                    AutoCraftingTableBlockEntity.craftIntervalTicks = 10;

                                                    ctx.getSource().m_288197_(
                                                            () -> Component.m_237113_(
                                                                    "[Jaldebex] Intervalo do autocraft resetado para o padr\u00e3o: 10 ticks (0.50s)"
                                                            ),
                                                            true
                                                    );
                                                    // Returning 1 reports one successful run to
                                                    // Brigadier.
                                                    return 1;
                                                })
                                        )
                                        // consulta (sem permissão)
                                        .executes(ctx -> {
                                            // Read once into a local so both places the message
                                            // shows it use the same value, even if another thread
                                            // writes the volatile field in between.
                                            int ticks = AutoCraftingTableBlockEntity.craftIntervalTicks;

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_(
                                                            "[Jaldebex] Intervalo atual do autocraft: "
                                                                    + ticks + " ticks (" + formatSeconds(ticks) + "s)"
                                                    ),
                                                    false
                                            );
                                            return 1;
                                        })

                                        // set (precisa nível 2 / OP)
                                        .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1, 200))
                                                .requires(src -> src.m_6761_(2))
                                                .executes(ctx -> {
                                                    // IntegerArgumentType.integer(1, 200) makes
                                                    // Brigadier reject anything outside 1 to 200 before
                                                    // this runs, so through this command the field only
                                                    // ever gets 1 to 200 ticks, up to 10 seconds.
                                                    int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                                    // The change is global and lives only in the static
                                                    // field: every table uses it from its next tick. The
                                                    // block entity's save method writes only items and
                                                    // the tick counter, so this value is not stored with
                                                    // any block.
                                                    AutoCraftingTableBlockEntity.craftIntervalTicks = ticks;

                                                    ctx.getSource().m_288197_(
                                                            () -> Component.m_237113_(
                                                                    "[Jaldebex] Intervalo do autocraft alterado para: "
                                                                            + ticks + " ticks (" + formatSeconds(ticks) + "s)"
                                                            ),
                                                            true
                                                    );
                                                    return 1;
                                                })
                                        )
                                )
                        )
        );
    }

    /**
     * Converts ticks to seconds at 20 per second. Whole values print with no decimals, others with
     * two, and Locale.ROOT keeps the decimal mark a dot. Examples: 40 gives 2.0, within 1e-9 of 2,
     * so "2"; 10 gives 0.5, so "0.50"; 1 gives 0.05, so "0.05".
     */
    private static String formatSeconds(int ticks) {
        double s = ticks / 20.0;
        // The small tolerance compares against the nearest whole number, so a division result that
        // is off by floating-point error still counts as whole.
        if (Math.abs(s - Math.round(s)) < 1e-9) {
            return String.valueOf(Math.round(s));
        }
        return String.format(Locale.ROOT, "%.2f", s);
    }
}
