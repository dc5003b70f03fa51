// Stand-in for Create's FillingBySpout: in the stand-in no item of the game's own can be filled.
package com.simibubi.create.content.fluids.spout;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public class FillingBySpout {
    public static boolean canItemBeFilled(Level world, ItemStack stack) {
        return false;
    }

    public static int getRequiredAmountForItem(Level world, ItemStack stack, FluidStack availableFluid) {
        return -1;
    }

    public static ItemStack fillItem(Level world, int requiredAmount, ItemStack stack, FluidStack availableFluid) {
        return ItemStack.f_41583_;
    }
}
