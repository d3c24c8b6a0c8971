/*
 * Client screen for AutoCraftingTableMenu. It fixes a 176 by 207 panel and draws the table texture
 * centred in the window as the background. It then lets the base screen draw its part, and runs
 * m_280072_ last with the mouse position.
 */
package com.jaldebex.jaldebex.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.jaldebex.jaldebex.world.menu.AutoCraftingTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AutoCraftingTableScreen extends AbstractContainerScreen<AutoCraftingTableMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaldebex", "textures/gui/auto_crafting_table.png");

    public AutoCraftingTableScreen(AutoCraftingTableMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // 176 and 207 are reused below as the size of the texture region drawn, so they have to
        // match the image's layout.
        this.f_97726_ = 176;
        this.f_97727_ = 207;
        this.f_97731_ = 118;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centring: the panel size is taken off f_96543_ and the rest is halved. If f_96543_ is
        // 400, x = (400 - 176) / 2 = 112; integer division drops an odd half pixel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: m_280273_ runs before the base render and m_280072_ after it, so the base
        // screen's drawing sits between them.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
