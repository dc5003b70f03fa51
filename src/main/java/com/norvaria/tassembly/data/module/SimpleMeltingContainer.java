/*
 * Wraps one item stack as a Tinkers' melting container that returns the stack as given and applies
 * no ore multiplier.
 */
package com.norvaria.tassembly.data.module;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.recipe.melting.IMeltingContainer;

public final class SimpleMeltingContainer implements IMeltingContainer {

    private final ItemStack melting;

    private SimpleMeltingContainer(ItemStack melting) {
        this.melting = melting;
    }

    public static SimpleMeltingContainer melting(ItemStack melting) {
        return new SimpleMeltingContainer(melting);
    }

    // no ore bonus for any ore rate type
    @Override
    public IOreRate getOreRate() {
        // Returns the amount i unchanged for every rate type, so 90 stays 90.
        return (oreRateType, i) -> i;
    }

    @Override
    public ItemStack getStack() {
        return melting;
    }
}
