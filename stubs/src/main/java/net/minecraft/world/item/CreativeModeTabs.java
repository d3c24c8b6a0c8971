// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

/**
 * Defines only two tab keys, of Minecraft's many.
 */
public class CreativeModeTabs {
    public static final ResourceKey f_256788_ = tab("building_blocks");
    public static final ResourceKey f_256791_ = tab("functional_blocks");
    private static ResourceKey tab(String name) { return new ResourceKey(new ResourceLocation(name)); }
}
