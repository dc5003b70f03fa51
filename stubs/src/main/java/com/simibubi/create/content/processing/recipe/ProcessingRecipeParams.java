// Stand-in for Create's ProcessingRecipeParams.
package com.simibubi.create.content.processing.recipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public record ProcessingRecipeParams(ResourceLocation id, List<Ingredient> ingredients, List<ProcessingOutput> results, int duration) {
}
