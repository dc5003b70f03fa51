// Stand-in for Minecraft's SingleItemRecipeBuilder (stonecutting).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder {
    private final Ingredient ingredient;
    private final ItemLike result;
    private final int count;

    private SingleItemRecipeBuilder(Ingredient ingredient, ItemLike result, int count) {
        this.ingredient = ingredient;
        this.result = result;
        this.count = count;
    }

    public static SingleItemRecipeBuilder m_246944_(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(ingredient, result, count);
    }

    public SingleItemRecipeBuilder m_126132_(String name, JsonObject criterion) { return this; }

    public void m_176500_(Consumer<FinishedRecipe> consumer, String id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:stonecutting");
        json.add("ingredient", ingredient.toJson());
        json.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(result.m_5456_()).toString());
        json.addProperty("count", count);
        ResourceLocation location = new ResourceLocation(id);
        consumer.accept(new FinishedRecipe() {
            public JsonObject m_125966_() { return json; }

            public ResourceLocation m_6445_() { return location; }
        });
    }
}
