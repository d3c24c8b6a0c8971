// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Screen(Component title) { }
    public final void m_6575_(Minecraft minecraft, int width, int height) { f_96543_ = width; f_96544_ = height; }
    public void m_280273_(GuiGraphics graphics) { }
    public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
