package com.norvaria.tassembly.spout;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.casting.ICastingContainer;
import slimeknights.tconstruct.library.recipe.casting.ICastingRecipe;

/// Utilities for using the spout to cast parts out of a cast.
public final class MaterialCastingHandler {
    private MaterialCastingHandler() {
    }

    private record SpoutCastingContainer(ItemStack stack, FluidStack fluid) implements ICastingContainer {

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public Fluid getFluid() {
            return fluid.getFluid();
        }
    }

    /// Checks whether the given item stack is a single-use or multi-use cast.
    ///
    /// @param stack The item stack.
    ///
    /// @return `true` if so, otherwise `false`.
    public static boolean isCast(ItemStack stack) {
        return stack.m_204117_(TinkerTags.Items.SINGLE_USE_CASTS) || stack.m_204117_(TinkerTags.Items.MULTI_USE_CASTS);
    }

    /// Returns the casting recipe using the specified cast item stack and fluid.
    ///
    /// @param level The world level.
    /// @param cast  The cast item.
    /// @param fluid The fluid to be cast.
    ///
    /// @return The casting recipe if found, otherwise null.
    public static @Nullable ICastingRecipe findRecipe(Level level, ItemStack cast, FluidStack fluid) {
        return level.m_7465_()
                .m_44015_(TinkerRecipeTypes.CASTING_TABLE.get(), new SpoutCastingContainer(cast, fluid), level)
                .orElse(null);
    }

    /// Returns the required amount of mB if a casting recipe can be found using a cast item stack and fluid.
    ///
    /// @param level The world level.
    /// @param cast  The cast item.
    /// @param fluid The fluid to be cast.
    ///
    /// @return The amount of fluid; -1 if a casting recipe cannot be found.
    public static int getRequiredAmount(Level level, ItemStack cast, FluidStack fluid) {
        final ICastingRecipe recipe = findRecipe(level, cast, fluid);
        if (recipe == null) {
            return -1;
        }
        return recipe.getFluidAmount(new SpoutCastingContainer(cast, fluid));
    }

    /// Returns the result of casting, or null if it cannot find a recipe.
    ///
    /// @param level The world level.
    /// @param cast  The cast item.
    /// @param fluid The fluid in the cast.
    ///
    /// @return The item from casting, or null.
    public static @Nullable ItemStack cast(Level level, ItemStack cast, FluidStack fluid) {
        final ICastingRecipe recipe = findRecipe(level, cast, fluid);
        if (recipe == null) {
            return null;
        }
        return recipe.m_5874_(new SpoutCastingContainer(cast, fluid), level.m_9598_());
    }

    /// Checks whether a cast item is consumed after producing the output item.
    ///
    /// @param level The world level.
    /// @param cast  The cast item.
    /// @param fluid The fluid being cast.
    ///
    /// @return `true` if it is consumed, otherwise `false`.
    public static boolean isCastConsumed(Level level, ItemStack cast, FluidStack fluid) {
        final ICastingRecipe recipe = findRecipe(level, cast, fluid);
        return recipe != null && recipe.isConsumed(new SpoutCastingContainer(cast, fluid));
    }
}
