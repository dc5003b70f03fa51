/*
 * Feeds JEI two pages of recipes built at registration time rather than read from recipe files.
 * registerCategories adds the saw cutting and spout casting categories. registerRecipes then fills
 * each one: saw entries come from pairing every allowed tool part with every visible material, and
 * spout entries come from filtering the client level's casting table recipes down to part casts.
 * Either list can be empty, which leaves its page blank.
 */
package com.norvaria.tassembly.compat.jei;

import com.norvaria.tassembly.saw.MaterialCuttingHandler;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.mantle.recipe.helper.RecipeHelper;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.casting.IDisplayableCastingRecipe;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipeCache;
import slimeknights.tconstruct.library.tools.part.IToolPart;
import slimeknights.tconstruct.library.tools.part.PartCastItem;

/**
 * JEI plugin for Tinkers' Assembly.
 * Registers Saw Cutting and Spout Casting recipe categories.
 */
@JeiPlugin
public class TinkersAssemblyJeiPlugin implements IModPlugin {

    private static final ResourceLocation UID =
            new ResourceLocation("tassembly", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Saw Cutting — show material → part recipes
        registration.addRecipeCategories(new SawCuttingCategory(
                registration.getJeiHelpers().getGuiHelper()));

        // Spout Casting — show cast + fluid → part mapping
        registration.addRecipeCategories(new SpoutCastingCategory(
                registration.getJeiHelpers().getGuiHelper()));
    }

    /**
     * Each list goes under its category's TYPE constant, so entries reach only the page registered
     * with that same key.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Collect all saw cutting recipes (dynamically known from Tinkers APIs)
        List<SawCuttingRecipe> sawRecipes = collectSawCuttingRecipes();
        registration.addRecipes(SawCuttingCategory.TYPE, sawRecipes);

        // Collect all spout casting recipes
        List<SpoutCastingRecipe> spoutRecipes = collectSpoutCastingRecipes();
        registration.addRecipes(SpoutCastingCategory.TYPE, spoutRecipes);
    }

    /**
     * Collects saw cutting recipes by checking all IToolPart items
     * against all visible materials.
     */
    private static List<SawCuttingRecipe> collectSawCuttingRecipes() {
        List<SawCuttingRecipe> recipes = new ArrayList<>();
        // Without a fully loaded material registry there is nothing to pair parts with, so no saw
        // recipes are offered.
        if (!MaterialRegistry.isFullyLoaded()) return recipes;

        // Every registered item is checked, and only tool parts whose cost MaterialCuttingHandler
        // allows are kept; each kept part is tried against every visible material, so 3 kept parts
        // and 4 materials give at most 12 entries.
        for (Item item : ForgeRegistries.ITEMS) {
            if (!(item instanceof IToolPart part)) continue;
            if (!MaterialCuttingHandler.isCostAllowed(part)) continue;

            for (IMaterial material : MaterialRegistry.getInstance().getVisibleMaterials()) {
                MaterialVariantId variant = MaterialVariantId.create(material.getIdentifier(), "");
                // A pairing is dropped when the part cannot take the material or when the handler
                // rejects the material's mining level.
                if (!part.canUseMaterial(variant.getId())) continue;
                if (!MaterialCuttingHandler.isMiningLevelAllowed(material.getIdentifier())) continue;

                // The input shown is one item the handler picks from those the material recipe
                // cache lists for this variant; if the check below rejects it, the pairing gets no
                // entry.
                ItemStack materialStack = MaterialCuttingHandler.findRepresentativeItem(
                        MaterialRecipeCache.getItems(variant));
                if (materialStack.m_41619_()) continue;

                // The output is the part built from this material variant, with the handler's
                // fixed success chance.
                ProcessingOutput output = new ProcessingOutput(
                        part.withMaterial(variant), MaterialCuttingHandler.SUCCESS_CHANCE);
                recipes.add(new SawCuttingRecipe(part, materialStack, output));
            }
        }
        return recipes;
    }

    /**
     * Collects spout casting recipes by filtering CASTING_TABLE recipes
     * whose cast item is a PartCastItem (empty cast + fluid → part).
     */
    private static List<SpoutCastingRecipe> collectSpoutCastingRecipes() {
        List<SpoutCastingRecipe> recipes = new ArrayList<>();
        // Recipes are read from the client level; none without one
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return recipes;

        // Reads every casting table recipe from the client level as a displayable casting recipe;
        // the raw RecipeType cast is what lets the Tinkers type be passed here.
        List<IDisplayableCastingRecipe> castingRecipes = RecipeHelper.getJEIRecipes(
                level.m_9598_(),
                level.m_7465_(),
                (RecipeType) TinkerRecipeTypes.CASTING_TABLE.get(),
                IDisplayableCastingRecipe.class);

        for (IDisplayableCastingRecipe recipe : castingRecipes) {
            if (!recipe.hasCast()) continue; // Only interested in recipes that use a cast

            // Check if the cast item is a PartCastItem
            for (ItemStack cast : recipe.getCastItems()) {
                // Cast items are filtered one by one, so a recipe that lists several casts still
                // yields entries for those that are part casts.
                if (!(cast.m_41720_() instanceof PartCastItem)) continue;

                // Every fluid is paired with every output, so one part cast with 2 fluids and 1
                // output gives 2 entries, each taking the recipe's consumed flag.
                for (FluidStack fluid : recipe.getFluids()) {
                    for (ItemStack output : recipe.getOutputs()) {
                        recipes.add(new SpoutCastingRecipe(cast, fluid, output, recipe.isConsumed()));
                    }
                }
            }
        }
        return recipes;
    }
}
