/*
 * Builds the JSON of a Create sequenced assembly recipe from a ToolAssemblyConfig and hands it to
 * the KubeJS recipe event. The template item is the starting ingredient, the incomplete tool is
 * the transitional item, and the sequence holds one deploying step per part in the order given.
 * Each step takes the incomplete tool plus that part and gives back the incomplete tool, and the
 * configured output is the single result.
 */
package com.norvaria.tassembly.compat.kubejs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.RecipesEventJS;

/**
 * KubeJS helper for registering Tinkers' Assembly tool assembly recipes
 * as Create sequenced assembly recipes with one deploying step per part.
 */
public class TAToolAssemblyRecipeJS {

    /**
     * Register a tool assembly recipe via KubeJS.
     */
    public static void toolAssembly(RecipesEventJS event, String id, ToolAssemblyConfig config) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "create:sequenced_assembly");

        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", config.template);
        json.add("ingredient", ingredient);

        JsonObject trans = new JsonObject();
        trans.addProperty("item", "tassembly:incomplete_tool");
        json.add("transitionalItem", trans);

        // A loops value of zero or less becomes 1, so 0 gives 1 and 3 stays 3.
        json.addProperty("loops", config.loops > 0 ? config.loops : 1);

        JsonArray results = new JsonArray();
        JsonObject result = new JsonObject();
        result.addProperty("item", config.output);
        results.add(result);
        json.add("results", results);

        JsonArray sequence = new JsonArray();
        // Step order follows the parts array: parts a then b give a step deploying a followed by a
        // step deploying b.
        for (String part : config.parts) {
            JsonObject step = new JsonObject();
            step.addProperty("type", "create:deploying");
            JsonArray ingredients = new JsonArray();
            ingredients.add(jsonItem("tassembly:incomplete_tool"));
            ingredients.add(jsonItem(part));
            step.add("ingredients", ingredients);
            JsonArray stepResults = new JsonArray();
            stepResults.add(jsonItem("tassembly:incomplete_tool"));
            step.add("results", stepResults);
            sequence.add(step);
        }
        json.add("sequence", sequence);

        event.custom(json);
    }

    /**
     * Wraps an item id in an object with a single item property, the form used for every
     * ingredient and result above.
     */
    private static JsonObject jsonItem(String id) {
        JsonObject obj = new JsonObject();
        obj.addProperty("item", id);
        return obj;
    }

    /**
     * Configuration for a tool assembly recipe.
     */
    public static class ToolAssemblyConfig {
        /**
         * Callers fill these fields before passing the config in; loops starts at 1 when not set.
         */
        public String template;
        public String[] parts;
        public String output;
        public int loops = 1;
    }
}
