// Stand-in for Tinkers' materials: the stat types one can fill, its tier, durability, trait and colour.
package slimeknights.tconstruct.library.materials.definition;

import java.util.Set;

import net.minecraft.world.item.Tiers;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.ModifierId;

public record Material(MaterialId getIdentifier, int color, Tiers tier, int durability,
                       Set<MaterialStatsId> stats, ModifierId trait) implements IMaterial {
}
