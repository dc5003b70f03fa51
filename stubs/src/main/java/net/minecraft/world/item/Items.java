// Stand-in for Minecraft's items: the few vanilla items the host's content uses.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Items {
    /**
     * Must be called explicitly; Minecraft's items register in static initializers.
     */
    public static void register() {
        for (String name : List.of("iron_ingot", "copper_ingot", "oak_planks", "stick", "string", "feather")) {
            BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
        TagKey.add(new ResourceLocation("forge", "ingots"), List.of("minecraft:iron_ingot", "minecraft:copper_ingot"));
    }
}
