// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, Consumer<Component> output) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * Ignores broadcastToAdmins; Minecraft also informs other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }
}
