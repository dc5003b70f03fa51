// Stand-in for Tinkers' IMeltingContainer.
package slimeknights.tconstruct.library.recipe.melting;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface IMeltingContainer extends Container {
    ItemStack getStack();

    IOreRate getOreRate();

    interface IOreRate {
        int applyOreBoost(OreRateType rate, int amount);
    }

    enum OreRateType { METAL, GEM }
}
