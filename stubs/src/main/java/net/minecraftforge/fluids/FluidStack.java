// Stand-in for Forge's FluidStack: a fluid and an amount in mB.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack {
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public void shrink(int by) { amount -= by; }

    @Override
    public String toString() { return amount + "mB " + fluid; }
}
