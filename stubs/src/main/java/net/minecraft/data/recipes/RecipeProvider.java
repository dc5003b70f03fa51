// Stand-in for Minecraft's RecipeProvider: writes each finished recipe under data/<ns>/recipes.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    protected static JsonObject m_125977_(ItemLike item) {
        JsonObject criterion = new JsonObject();
        criterion.addProperty("has", BuiltInRegistries.f_257033_.m_7981_(item.m_5456_()).toString());
        return criterion;
    }

    @Override
    public void run() {
        m_245200_(recipe -> output.write("data/" + recipe.m_6445_().m_135827_() + "/recipes/"
                + recipe.m_6445_().m_135815_() + ".json", recipe.m_125966_()));
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
