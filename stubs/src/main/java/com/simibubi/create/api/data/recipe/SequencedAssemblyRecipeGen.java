// Stand-in for Create's SequencedAssemblyRecipeGen: recipes recorded by create, written by buildRecipes.
package com.simibubi.create.api.data.recipe;

import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipeBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;

public class SequencedAssemblyRecipeGen extends RecipeProvider {
    private final String modid;
    private final List<SequencedAssemblyRecipeBuilder> recipes = new ArrayList<>();

    public SequencedAssemblyRecipeGen(PackOutput output, String modid) {
        super(output);
        this.modid = modid;
    }

    protected SequencedAssemblyRecipeBuilder create(String name, UnaryOperator<SequencedAssemblyRecipeBuilder> transform) {
        SequencedAssemblyRecipeBuilder builder = transform.apply(new SequencedAssemblyRecipeBuilder(new ResourceLocation(modid, name)));
        recipes.add(builder);
        return builder;
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        recipes.forEach(b -> b.build(consumer));
    }

    @Override
    public String m_6055_() { return "Sequenced Assembly Recipes: " + modid; }
}
