// Stand-in for Create's ItemApplicationRecipe: an item applied to another, whose next result may be enforced.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class ItemApplicationRecipe extends ProcessingRecipe<RecipeWrapper> {
    private Supplier<ItemStack> enforcedResult;

    public ItemApplicationRecipe(IRecipeTypeInfo type, ProcessingRecipeParams params) {
        super(type, params);
    }

    public void enforceNextResult(Supplier<ItemStack> result) { enforcedResult = result; }

    @Override
    public List<ItemStack> rollResults(RandomSource random) {
        if (enforcedResult == null) return super.rollResults(random);
        ItemStack result = enforcedResult.get();
        enforcedResult = null;
        return List.of(result);
    }
}
