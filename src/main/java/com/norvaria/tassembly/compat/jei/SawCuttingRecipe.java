/*
 * Holds one saw cutting entry: the tool part, the material stack shown as input, and the
 * chance-bearing output drawn by SawCuttingCategory, all set once by the constructor.
 */
package com.norvaria.tassembly.compat.jei;

import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.tools.part.IToolPart;

/**
 * A saw cutting recipe for JEI display.
 */
public class SawCuttingRecipe {

    public final IToolPart part;
    public final ItemStack materialInput;
    public final ProcessingOutput output;

    public SawCuttingRecipe(IToolPart part, ItemStack materialInput, ProcessingOutput output) {
        this.part = part;
        this.materialInput = materialInput;
        this.output = output;
    }
}
