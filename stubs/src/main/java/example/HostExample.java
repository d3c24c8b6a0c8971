// Plays the host: loads jaldebex, crafts into a second table, opens the screen, runs stdin as console commands.
package example;

import com.jaldebex.jaldebex.registry.ModBlocks;
import com.jaldebex.jaldebex.world.blockentity.AutoCraftingTableBlockEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class HostExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load("jaldebex");
        Item planks = new Item(new Item.Properties()), stick = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("oak_planks"), planks);
        ForgeRegistries.ITEMS.register(new ResourceLocation("stick"), stick);
        Level level = new Level(false);
        level.m_7465_().m_44024_(List.of(new ShapedRecipe(new ItemStack(stick, 4), planks, null, null, planks)));
        BlockPos pos = new BlockPos(0, 64, 0), above = pos.m_121945_(Direction.UP);
        level.m_46597_(pos, ModBlocks.AUTO_CRAFTING_TABLE.get().m_49966_());
        level.m_46597_(above, level.m_8055_(pos));
        AutoCraftingTableBlockEntity table = (AutoCraftingTableBlockEntity) level.m_7702_(pos);
        table.getItems().setStackInSlot(0, new ItemStack(planks));
        table.getItems().setStackInSlot(3, new ItemStack(planks));
        table.getItems().setStackInSlot(9, new ItemStack(planks, 6));
        for (int tick = 0; tick < 40; tick++) level.m_46463_();
        System.out.println("second table: " + ((AutoCraftingTableBlockEntity) level.m_7702_(above)).getItems().getStackInSlot(9));

        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, new ServerPlayer(level), InteractionHand.MAIN_HAND, null);
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0);
        System.out.println("screen draws: " + graphics.blits);

        CommandSourceStack console = new CommandSourceStack(4, reply -> System.out.println(reply.getString()));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                ModLoader.DISPATCHER.execute(in.nextLine(), console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
