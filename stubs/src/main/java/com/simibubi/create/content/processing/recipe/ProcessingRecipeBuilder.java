// Stand-in for Create's ProcessingRecipeBuilder.
package com.simibubi.create.content.processing.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ProcessingRecipeBuilder<T extends ProcessingRecipe<?>> {
    private final ProcessingRecipeFactory<T> factory;
    private final ResourceLocation id;
    private final List<Ingredient> ingredients = new ArrayList<>();
    private final List<ProcessingOutput> results = new ArrayList<>();
    private int duration;

    public ProcessingRecipeBuilder(ProcessingRecipeFactory<T> factory, ResourceLocation id) {
        this.factory = factory;
        this.id = id;
    }

    public ProcessingRecipeBuilder<T> require(Ingredient ingredient) {
        ingredients.add(ingredient);
        return this;
    }

    public ProcessingRecipeBuilder<T> require(ItemLike item) { return require(Ingredient.m_43929_(item)); }

    public ProcessingRecipeBuilder<T> output(float chance, ItemStack stack) {
        results.add(new ProcessingOutput(stack, chance));
        return this;
    }

    public ProcessingRecipeBuilder<T> output(ItemLike item) { return output(1, new ItemStack(item)); }

    public ProcessingRecipeBuilder<T> duration(int ticks) {
        duration = ticks;
        return this;
    }

    public T build() { return factory.create(new ProcessingRecipeParams(id, ingredients, results, duration)); }

    public interface ProcessingRecipeFactory<T extends ProcessingRecipe<?>> {
        T create(ProcessingRecipeParams params);
    }
}
