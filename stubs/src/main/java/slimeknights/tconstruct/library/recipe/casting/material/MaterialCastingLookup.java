// Stand-in for Tinkers' MaterialCastingLookup: each part's material cost.
package slimeknights.tconstruct.library.recipe.casting.material;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class MaterialCastingLookup {
    private static final Map<Item, Integer> COSTS = new HashMap<>();

    public static void registerItemCost(ItemLike item, int cost) { COSTS.put(item.m_5456_(), cost); }

    public static int getItemCost(ItemLike item) { return COSTS.getOrDefault(item.m_5456_(), 0); }
}
