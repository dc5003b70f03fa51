// Stand-in for Tinkers' IDisplayableCastingRecipe.
package slimeknights.tconstruct.library.recipe.casting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IDisplayableCastingRecipe {
    boolean hasCast();

    List<ItemStack> getCastItems();

    List<FluidStack> getFluids();

    List<ItemStack> getOutputs();

    boolean isConsumed();
}
