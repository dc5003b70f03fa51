// Stand-in for Create's ProcessingRecipe: ingredients and chanced results.
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public abstract class ProcessingRecipe<C extends Container> implements Recipe<C> {
    private final IRecipeTypeInfo typeInfo;
    protected final ProcessingRecipeParams params;
    // The sequenced assembly this recipe is a step of, or null.
    public SequencedAssemblyRecipe assembly;

    protected ProcessingRecipe(IRecipeTypeInfo typeInfo, ProcessingRecipeParams params) {
        this.typeInfo = typeInfo;
        this.params = params;
    }

    public List<Ingredient> getIngredients() { return params.ingredients(); }

    public List<ProcessingOutput> getRollableResults() { return params.results(); }

    public List<ItemStack> rollResults(RandomSource random) {
        return params.results().stream().map(o -> o.rollOutput(random)).filter(s -> !s.m_41619_()).toList();
    }

    @Override
    public boolean m_5818_(C container, Level level) { return params.ingredients().get(0).test(container.m_8020_(0)); }

    /**
     * With an empty results list, get(0) throws here, whereas Create's ProcessingRecipe returns an
     * empty stack when it has no results.
     */
    @Override
    public ItemStack m_5874_(C container, RegistryAccess access) { return params.results().get(0).getStack().m_41777_(); }

    @Override
    public ResourceLocation m_6423_() { return params.id(); }

    @Override
    public RecipeType<?> m_6671_() { return typeInfo.getType(); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", typeInfo.getId().toString());
        JsonArray ingredients = new JsonArray();
        params.ingredients().forEach(i -> ingredients.add(i.toJson()));
        json.add("ingredients", ingredients);
        JsonArray results = new JsonArray();
        params.results().forEach(r -> results.add(r.toJson()));
        json.add("results", results);
        return json;
    }
}
