// Stand-in for Create's spout: fills the item under it from its tank.
package com.simibubi.create.content.fluids.spout;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.FluidStack;

public class SpoutBlockEntity extends BlockEntity {
    private final FluidStack tank;

    public SpoutBlockEntity(Level level, BlockPos pos, FluidStack tank) {
        super(level, pos);
        this.tank = tank;
    }

    public FluidStack getTank() { return tank; }

    // Fills the stack once; gives the filled item, or empty when it can't.
    public ItemStack fill(ItemStack stack) {
        Level level = m_58904_();
        if (!FillingBySpout.canItemBeFilled(level, stack)) return ItemStack.f_41583_;
        int amount = FillingBySpout.getRequiredAmountForItem(level, stack, tank);
        if (amount < 0 || amount > tank.getAmount()) return ItemStack.f_41583_;
        return FillingBySpout.fillItem(level, amount, stack, tank);
    }
}
