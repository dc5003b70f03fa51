// Stand-in for Create's blocks, each with its block item; registered by Create.register.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class AllBlocks {
    public static final BlockEntry<Block> MECHANICAL_SAW = block("mechanical_saw");
    public static final BlockEntry<Block> SPOUT = block("spout");
    public static final BlockEntry<Block> ANDESITE_ALLOY_BLOCK = block("andesite_alloy_block");
    public static final BlockEntry<Block> BRASS_BLOCK = block("brass_block");

    private static BlockEntry<Block> block(String name) {
        ResourceLocation id = new ResourceLocation("create", name);
        return new BlockEntry<>(id, () -> BuiltInRegistries.BLOCK.getValue(id));
    }

    public static void register() {
        for (BlockEntry<Block> entry : new BlockEntry[]{MECHANICAL_SAW, SPOUT, ANDESITE_ALLOY_BLOCK, BRASS_BLOCK}) {
            // Each gets a bare Block and plain Item here; Create's saw and spout are their own
            // block classes with block entities.
            BuiltInRegistries.BLOCK.register(entry.getId(), new Block());
            BuiltInRegistries.f_257033_.register(entry.getId(), new Item(new Item.Properties()));
        }
    }
}
