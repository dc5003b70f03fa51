// Stand-in for Forge's common tags.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    public static final class Items {
        public static final TagKey<Item> INGOTS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ingots"));
    }
}
