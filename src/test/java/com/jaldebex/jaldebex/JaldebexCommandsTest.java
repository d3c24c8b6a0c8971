package com.jaldebex.jaldebex;

import static org.junit.jupiter.api.Assertions.*;

import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class JaldebexCommandsTest {
    private final StringBuilder replies = new StringBuilder();

    @AfterEach
    void resetInterval() {
        AutoCraftingTableBlockEntity.craftIntervalTicks = 10;
    }

    private String run(int permissionLevel, String arguments) throws Exception {
        TestMod.level(false);
        replies.setLength(0);
        ModLoader.DISPATCHER.execute("jaldebex autocraft interval" + arguments, new CommandSourceStack(permissionLevel, reply -> replies.append(reply.getString())));
        return replies.toString();
    }

    @Test
    void anyoneCanQueryTheInterval() throws Exception {
        assertEquals("[Jaldebex] Intervalo atual do autocraft: 10 ticks (0.50s)", run(0, ""));
    }

    @Test
    void anOperatorSetsOneTo200TicksInWholeOrTwoDecimalSecondsOnAnyLocale() throws Exception {
        assertEquals("[Jaldebex] Intervalo do autocraft alterado para: 40 ticks (2s)", run(2, " 40"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("[Jaldebex] Intervalo do autocraft alterado para: 7 ticks (0.35s)", run(2, " 7"));
        } finally {
            Locale.setDefault(locale);
        }
        assertThrows(CommandSyntaxException.class, () -> run(2, " 0"));
        assertThrows(CommandSyntaxException.class, () -> run(2, " 201"));
        assertEquals(7, AutoCraftingTableBlockEntity.craftIntervalTicks);
    }

    @Test
    void aLowerLevelCanNeitherSetNorReset() {
        AutoCraftingTableBlockEntity.craftIntervalTicks = 40;
        assertThrows(CommandSyntaxException.class, () -> run(1, " 20"));
        assertThrows(CommandSyntaxException.class, () -> run(1, " reset"));
        assertEquals(40, AutoCraftingTableBlockEntity.craftIntervalTicks);
    }

    @Test
    void resetGoesBackToTenTicks() throws Exception {
        AutoCraftingTableBlockEntity.craftIntervalTicks = 40;
        assertEquals("[Jaldebex] Intervalo do autocraft resetado para o padr\u00e3o: 10 ticks (0.50s)", run(2, " reset"));
        assertEquals(10, AutoCraftingTableBlockEntity.craftIntervalTicks);
    }
}
