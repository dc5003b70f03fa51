// Stand-in for Minecraft's Block; its item is the block item registered beside it.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
    @Override
    public Item m_5456_() { return BuiltInRegistries.f_257033_.getValue(BuiltInRegistries.BLOCK.m_7981_(this)); }
}
