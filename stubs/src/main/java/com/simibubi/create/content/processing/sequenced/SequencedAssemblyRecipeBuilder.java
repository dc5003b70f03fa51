// Stand-in for Create's SequencedAssemblyRecipeBuilder: writes the recipe's JSON.
package com.simibubi.create.content.processing.sequenced;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SequencedAssemblyRecipeBuilder {
    private final ResourceLocation id;
    private final List<Consumer<JsonArray>> steps = new ArrayList<>();
    private final List<ProcessingOutput> results = new ArrayList<>();
    private Ingredient ingredient;
    private ItemLike transitional;
    private int loops = 1;

    public SequencedAssemblyRecipeBuilder(ResourceLocation id) { this.id = id; }

    public SequencedAssemblyRecipeBuilder require(Ingredient ingredient) {
        this.ingredient = ingredient;
        return this;
    }

    public SequencedAssemblyRecipeBuilder transitionTo(ItemLike item) {
        transitional = item;
        return this;
    }

    public SequencedAssemblyRecipeBuilder loops(int loops) {
        this.loops = loops;
        return this;
    }

    public <T extends ProcessingRecipe<?>> SequencedAssemblyRecipeBuilder addStep(
            ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory, UnaryOperator<ProcessingRecipeBuilder<T>> step) {
        // The step is built only when build() runs, so transitionTo may be called after addStep
        // here; Create builds the step at once from the transitional item already set.
        steps.add(json -> {
            ProcessingRecipeBuilder<T> builder = new ProcessingRecipeBuilder<>(factory, id).require(transitional);
            // The transitional output is added after the step's own outputs, so it comes last in
            // the results; Create adds it before applying the step, so there it comes first.
            json.add(step.apply(builder).output(transitional).build().toJson());
        });
        return this;
    }

    public SequencedAssemblyRecipeBuilder addOutput(ItemStack stack, float chance) {
        results.add(new ProcessingOutput(stack, chance));
        return this;
    }

    public void build(Consumer<FinishedRecipe> consumer) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "create:sequenced_assembly");
        json.add("ingredient", ingredient.toJson());
        json.add("transitionalItem", new ProcessingOutput(new ItemStack(transitional), 1).toJson());
        JsonArray sequence = new JsonArray();
        steps.forEach(s -> s.accept(sequence));
        json.add("sequence", sequence);
        JsonArray out = new JsonArray();
        results.forEach(r -> out.add(r.toJson()));
        json.add("results", out);
        json.addProperty("loops", loops);
        consumer.accept(new FinishedRecipe() {
            public JsonObject m_125966_() { return json; }

            public ResourceLocation m_6445_() { return id; }
        });
    }
}
