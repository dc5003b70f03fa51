// Stand-in for KubeJS's recipes event: custom JSON recipes join the game's recipes.
package dev.latvian.mods.kubejs.recipe;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fml.loading.FMLLoader;

public class RecipesEventJS {
    private final RecipeManager recipes;
    private static int count;

    public RecipesEventJS(RecipeManager recipes) { this.recipes = recipes; }

    public void custom(JsonObject json) {
        FMLLoader.addRecipe(recipes, new ResourceLocation("kubejs", "custom_" + count++), json);
    }
}
