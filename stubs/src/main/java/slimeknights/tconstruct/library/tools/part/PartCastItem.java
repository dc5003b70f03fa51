// Stand-in for Tinkers' part cast.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.Item;

public class PartCastItem extends Item {
    public PartCastItem(Properties properties) {
        super(properties);
    }
}
