// Stand-in for Tinkers' head stats.
package slimeknights.tconstruct.tools.stats;

import net.minecraft.world.item.Tiers;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

/**
 * Holds only tier and durability, while Tinkers' head stats also carry mining speed and attack.
 */
public record HeadMaterialStats(Tiers tier, int durability) {
    public static final MaterialStatsId ID = new MaterialStatsId("tconstruct", "head");
}
