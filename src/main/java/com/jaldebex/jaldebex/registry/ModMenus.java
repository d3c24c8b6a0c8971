/*
 * Declares the menu type for the auto crafting table in a deferred register under "jaldebex",
 * created once register is called with the mod bus. IForgeMenuType.create receives
 * AutoCraftingTableMenu::fromNetwork as its factory, which takes a window id, an inventory and a
 * data buffer sent with the open request.
 */
package com.jaldebex.jaldebex.registry;

import com.jaldebex.jaldebex.world.menu.AutoCraftingTableMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jaldebex");

    public static final RegistryObject<MenuType<AutoCraftingTableMenu>> AUTO_CRAFTING_TABLE =
            MENUS.register("auto_crafting_table",
                    () -> IForgeMenuType.create(AutoCraftingTableMenu::fromNetwork));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
