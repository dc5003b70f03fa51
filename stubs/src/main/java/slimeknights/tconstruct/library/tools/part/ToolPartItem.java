// Stand-in for Tinkers' tool part item.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public class ToolPartItem extends Item implements IToolPart {
    private final MaterialStatsId statType;

    public ToolPartItem(Properties properties, MaterialStatsId statType) {
        super(properties);
        this.statType = statType;
    }

    @Override
    public MaterialStatsId getStatType() { return statType; }
}
