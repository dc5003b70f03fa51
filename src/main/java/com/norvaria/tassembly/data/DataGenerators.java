/*
 * Registers the mod's data generators on the data gather event. Recipe and tag providers run only
 * when server data is included, and the two language providers only when client data is included.
 */
package com.norvaria.tassembly.data;

import com.norvaria.tassembly.data.lang.TALanguageProvider;
import com.norvaria.tassembly.data.recipe.TemplateStonecuttingGen;
import com.norvaria.tassembly.data.recipe.ToolAssemblyRecipeGen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

/**
 * Central data generation hub.
 */
public final class DataGenerators {

    /**
     * The constructor is private, so only the static gatherData method is used.
     */
    private DataGenerators() {}

    public static void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        // Only the tag provider needs the lookup provider; it also receives an already completed
        // null block tag future and the existing file helper.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // ---- Server Data ----

        // Sequenced assembly recipes
        gen.addProvider(event.includeServer(), ToolAssemblyRecipeGen::new);

        // Stonecutting recipes for templates
        gen.addProvider(event.includeServer(), TemplateStonecuttingGen::new);

        // Tags (template item tags, by tool name)
        gen.addProvider(event.includeServer(),
                pOutput -> new TATagProvider(pOutput, lookupProvider, CompletableFuture.completedFuture(null), existingFileHelper));

        // ---- Client Data ----

        // Language files
        gen.addProvider(event.includeClient(), out -> new TALanguageProvider(out, "en_us"));
        gen.addProvider(event.includeClient(), out -> new TALanguageProvider(out, "zh_cn"));
    }
}
