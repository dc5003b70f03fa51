// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * Only ITEMS exists here, unlike Forge's full set of registries.
     */
    public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
}
