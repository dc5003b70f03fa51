/*
 * Generates stonecutter recipes that turn Create metal blocks into assembly templates. Two fixed
 * lists split the templates by source block: sixteen come from the andesite alloy block and eight
 * from the brass block. Each template gets exactly one recipe through the shared stonecutting
 * helper. The helper builds the recipe name from both the block's id and the template's id.
 */
package com.norvaria.tassembly.data.recipe;

import com.norvaria.tassembly.registry.TAItems;
import com.simibubi.create.AllBlocks;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class TemplateStonecuttingGen extends RecipeProvider {

    public TemplateStonecuttingGen(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        // These templates are cut from the andesite alloy block. Moving an entry to the brass list
        // changes only its source block.
        List<ItemEntry<?>> andesiteTemplates = List.of(
                TAItems.SWORD_TEMPLATE,
                TAItems.DAGGER_TEMPLATE,
                TAItems.HAND_AXE_TEMPLATE,
                TAItems.KAMA_TEMPLATE,
                TAItems.PICKADZE_TEMPLATE,
                TAItems.PICKAXE_TEMPLATE,
                TAItems.MATTOCK_TEMPLATE,
                TAItems.SHURIKEN_TEMPLATE,
                TAItems.THROWING_AXE_TEMPLATE,
                TAItems.ARROW_TEMPLATE,
                TAItems.PLATE_HELMET_TEMPLATE,
                TAItems.PLATE_CHESTPLATE_TEMPLATE,
                TAItems.PLATE_LEGGINGS_TEMPLATE,
                TAItems.PLATE_BOOTS_TEMPLATE,
                TAItems.CROSSBOW_TEMPLATE,
                TAItems.FISHING_ROD_TEMPLATE
        );

        List<ItemEntry<?>> brassTemplates = List.of(
                TAItems.LONGBOW_TEMPLATE,
                TAItems.JAVELIN_TEMPLATE,
                TAItems.CLEAVER_TEMPLATE,
                TAItems.EXCAVATOR_TEMPLATE,
                TAItems.SLEDGE_HAMMER_TEMPLATE,
                TAItems.VEIN_HAMMER_TEMPLATE,
                TAItems.BROAD_AXE_TEMPLATE,
                TAItems.SCYTHE_TEMPLATE
        );

        for (var template : andesiteTemplates) {
            // The same block is used on every pass; only the template varies between loop
            // iterations.
            BlockEntry<Block> fromBlock = AllBlocks.ANDESITE_ALLOY_BLOCK;
            stonecutting(consumer, fromBlock.get(), template.get(),
                    fromBlock.getId(), template.getId());
        }

        // This loop is identical to the andesite one except for its source block.
        for (var template : brassTemplates) {
            BlockEntry<Block> fromBlock = AllBlocks.BRASS_BLOCK;
            stonecutting(consumer, fromBlock.get(), template.get(),
                    fromBlock.getId(), template.getId());
        }
    }

    /**
     * Builds the recipe from the source block as the sole ingredient. The last argument is a name
     * built from the m_135815_ value of each id; for block "x" and template "y" the name is
     * "tassembly:stonecutting/x_to_y". Because each template appears in only one list, no two
     * calls produce the same name.
     */
    private static void stonecutting(Consumer<FinishedRecipe> consumer, ItemLike from, ItemLike to, ResourceLocation fromId, ResourceLocation toId) {
        SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(from), RecipeCategory.MISC, to.m_5456_(), 3)
                .m_126132_("has_template", m_125977_(from))
                .m_176500_(consumer, "tassembly:stonecutting/" + fromId.m_135815_() + "_to_" + toId.m_135815_());
    }
}
