// Stand-in for Tinkers' tags.
package slimeknights.tconstruct.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import slimeknights.tconstruct.TConstruct;

public final class TinkerTags {
    public static boolean isTagsLoaded() { return TConstruct.loaded; }

    public static final class Items {
        public static final TagKey<Item> SINGLE_USE_CASTS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("tconstruct", "casts/single_use"));
        public static final TagKey<Item> MULTI_USE_CASTS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("tconstruct", "casts/multi_use"));
    }
}
