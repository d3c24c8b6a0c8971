// Stand-in for Minecraft's AbstractContainerScreen, with the Screen members it inherits.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public int f_96543_, f_96544_;
    protected int f_97726_, f_97727_, f_97731_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; }
    public T m_6262_() { return f_97732_; }
    public final void m_6575_(Minecraft minecraft, int width, int height) { f_96543_ = width; f_96544_ = height; }
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    /**
     * Draws only the background; Minecraft's render also draws widgets, slots, labels and the
     * carried item.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_7286_(graphics, partialTick, mouseX, mouseY); }
    public void m_280273_(GuiGraphics graphics) { }
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { }
}
