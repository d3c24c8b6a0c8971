/*
 * Hooks the mod's chat commands into the game: on the Forge bus's command-registration event, the
 * handler passes that event's dispatcher to JaldebexCommands.register, which builds the /jaldebex
 * command tree.
 */
package com.jaldebex.jaldebex;

import com.jaldebex.jaldebex.command.JaldebexCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldebex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonForgeEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // 'event.getDispatcher()' retorna CommandDispatcher<CommandSourceStack>
        // então o register deve receber o mesmo genérico
        JaldebexCommands.register(event.getDispatcher());
    }
}
