// Stand-in for Tinkers' ICastingRecipe.
package slimeknights.tconstruct.library.recipe.casting;

import net.minecraft.world.item.crafting.Recipe;

public interface ICastingRecipe extends Recipe<ICastingContainer> {
    int getFluidAmount(ICastingContainer container);

    boolean isConsumed(ICastingContainer container);
}
