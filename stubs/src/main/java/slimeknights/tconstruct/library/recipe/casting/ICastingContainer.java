// Stand-in for Tinkers' ICastingContainer.
package slimeknights.tconstruct.library.recipe.casting;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public interface ICastingContainer extends Container {
    ItemStack getStack();

    Fluid getFluid();
}
