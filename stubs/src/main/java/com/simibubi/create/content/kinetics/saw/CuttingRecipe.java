// Stand-in for Create's saw cutting recipe.
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import net.minecraftforge.items.wrapper.RecipeWrapper;

public class CuttingRecipe extends ProcessingRecipe<RecipeWrapper> {
    public CuttingRecipe(ProcessingRecipeParams params) {
        super(AllRecipeTypes.CUTTING, params);
    }
}
