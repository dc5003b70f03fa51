package com.norvaria.tassembly.mixin;

import com.norvaria.tassembly.spout.MaterialCastingHandler;
import com.simibubi.create.content.fluids.spout.FillingBySpout;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Lets spouts fill casts with molten material:
//   * canItemBeFilled          — casts are always fillable (HEAD, short-circuit to true)
//   * getRequiredAmountForItem — fluid amount needed by the cast (HEAD, short-circuit when known)
//   * fillItem                 — performs the cast (HEAD, cancel when it produces an item)
@Mixin(value = FillingBySpout.class, remap = false)
public abstract class FillingBySpoutMixin {

    @Inject(method = "canItemBeFilled", at = @At("HEAD"), cancellable = true)
    private static void tassembly$canCast(Level world, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // This only forces true. Stacks that are not casts fall through to Create's own check.
        if (MaterialCastingHandler.isCast(stack)) cir.setReturnValue(true);
    }

    @Inject(method = "getRequiredAmountForItem", at = @At("HEAD"), cancellable = true)
    private static void tassembly$castAmount(Level world, ItemStack stack, FluidStack availableFluid, CallbackInfoReturnable<Integer> cir) {
        if (!MaterialCastingHandler.isCast(stack)) return;
        int amount = MaterialCastingHandler.getRequiredAmount(world, stack, availableFluid);
        // A negative amount means the handler doesn't know it, and Create's own computation runs
        // instead.
        if (amount >= 0) cir.setReturnValue(amount);
    }

    // Drains the required fluid and removes one cast from the stack if the handler says it is consumed.
    @Inject(method = "fillItem", at = @At("HEAD"), cancellable = true)
    private static void tassembly$castItem(Level world, int requiredAmount, ItemStack stack, FluidStack availableFluid, CallbackInfoReturnable<ItemStack> cir) {
        if (!MaterialCastingHandler.isCast(stack)) return;
        // Consumption is decided before cast runs, so it reflects the stack and fluid as they were
        // before casting.
        boolean consumed = MaterialCastingHandler.isCastConsumed(world, stack, availableFluid);
        ItemStack output = MaterialCastingHandler.cast(world, stack, availableFluid);
        // A null or empty output leaves the fill to Create, with no fluid drained and no cast
        // removed.
        if (output == null || output.m_41619_()) return;
        // Drains the amount Create asked for, not a figure taken from the handler.
        availableFluid.shrink(requiredAmount);
        if (consumed) stack.m_41774_(1);
        cir.setReturnValue(output);
    }
}
