package com.norvaria.tassembly.api;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

/**
 * Pluggable handler for a transitional item, deciding how to advance a Tool Assembly path
 * and what to produce when the assembly completes. Handlers are consulted in registration
 * order; the first that returns {@code true} from {@link #canHandle(ItemStack)} wins.
 *
 * <p>Register a handler with {@link TAssemblyRecipes#registerResultHandler(IAssemblyResultHandler)}.
 */
public interface IAssemblyResultHandler {

    /**
     * Returns true if this handler knows how to advance and complete the given transitional item.
     */
    boolean canHandle(ItemStack transitional);

    /**
     * Called on a Tool Assembly advance, with the material that the player just placed.
     *
     * @param transitional the current transitional ItemStack
     * @param placedItem   the material ItemStack the player placed
     * @param newTier      the tier the assembly is advancing to
     * @return the resulting material ItemStack
     */
    ItemStack onAdvance(ItemStack transitional, ItemStack placedItem, int newTier);

    /**
     * Called when the assembly completes.
     *
     * @param transitional the current transitional ItemStack
     * @param materials    the material list to build the final result from
     * @return the result ItemStack
     */
    ItemStack onComplete(ItemStack transitional, List<MaterialVariantId> materials);
}
