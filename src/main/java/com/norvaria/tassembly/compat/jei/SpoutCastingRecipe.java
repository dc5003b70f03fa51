package com.norvaria.tassembly.compat.jei;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * A spout casting recipe for JEI display.
 * Shows which cast item + fluid → output part mapping.
 */
public class SpoutCastingRecipe {

    /**
     * One cast, one fluid and one output per instance. The plugin expands each casting recipe into
     * all such combinations.
     */
    public final ItemStack cast;
    public final FluidStack fluid;
    public final ItemStack output;
    public final boolean consumed;

    public SpoutCastingRecipe(ItemStack cast, FluidStack fluid, ItemStack output, boolean consumed) {
        this.cast = cast;
        this.fluid = fluid;
        this.output = output;
        this.consumed = consumed;
    }
}
