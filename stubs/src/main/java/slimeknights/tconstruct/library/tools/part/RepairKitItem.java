// Stand-in for Tinkers' repair kit.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.Item;

public class RepairKitItem extends Item implements IRepairKitItem {
    public RepairKitItem(Properties properties) {
        super(properties);
    }

    /**
     * Fixed at 2 in this stub; Tinkers reads it from config.
     */
    @Override
    public float getRepairAmount() { return 2; }
}
