package com.norvaria.tassembly.saw;

import com.norvaria.tassembly.data.TATagProvider;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipe;
import slimeknights.tconstruct.library.tools.part.IToolPart;
import slimeknights.tconstruct.tools.stats.HeadMaterialStats;

/// Utilities for cutting materials into tool parts with a saw.
public final class MaterialCuttingHandler {
    private MaterialCuttingHandler() {
    }

    /// Highest mining level allowed for the saw (iron).
    private static final int MAX_MINING_LEVEL = Tiers.IRON.m_6604_();
    /// Highest part cost allowed for the saw.
    private static final int MAX_PART_COST = 2;

    /// Random chance of extracting a material.
    public static final float SUCCESS_CHANCE = 0.5f;

    /// Finds the material ID of the specified input
    ///
    /// @param level The world level.
    /// @param input The input item.
    ///
    /// @return The material ID if found, otherwise null.
    public static @Nullable MaterialId findMaterial(Level level, ItemStack input) {
        // Check every material recipe.
        for (MaterialRecipe recipe : level.m_7465_().m_44013_(TinkerRecipeTypes.MATERIAL.get())) {
            if (recipe.getIngredient().test(input)) {
                return recipe.getMaterial().getId();
            }
        }
        return null;
    }

    /// Checks whether the given material's mining level is allowed for saws.
    ///
    /// @param material The material.
    ///
    /// @return `true` if allowed, otherwise `false`.
    public static boolean isMiningLevelAllowed(MaterialId material) {
        if (!MaterialRegistry.isFullyLoaded()) {
            return false;
        }
        return MaterialRegistry.getInstance().
                getMaterialStats(material, HeadMaterialStats.ID)
                .map(head -> head.tier().m_6604_() <= MAX_MINING_LEVEL).orElse(true);
    }

    /// Checks whether the part cost is less than or equals to the allowed part cost.
    ///
    /// @param part The part.
    ///
    /// @return `true` if allowed, otherwise `false`.
    public static boolean isCostAllowed(IToolPart part) {
        return MaterialCastingLookup.getItemCost(part) <= MAX_PART_COST;
    }

    /// Determines which item will be used to represent a list of item stacks.
    ///
    /// @param items The items.
    ///
    /// @return An item stack representing the stacks.
    public static ItemStack findRepresentativeItem(List<ItemStack> items) {
        // Get items that override the default behavior.
        for (ItemStack stack : items) {
            if (stack.m_204117_(TATagProvider.REPRESENTATIVE_ITEMS)) {
                return stack;
            }
        }

        // Return regular ingots
        for (ItemStack stack : items) {
            if (stack.m_204117_(Tags.Items.INGOTS)) {
                return stack;
            }
        }
        // Otherwise fall back to the first item.
        return items.isEmpty() ? ItemStack.f_41583_ : items.get(0);
    }

    /// Creates a new part with the specified material.
    ///
    /// @param part     The part.
    /// @param material The material.
    ///
    /// @return The item stack containing the part.
    public static ItemStack createPart(IToolPart part, MaterialId material) {
        return part.withMaterial(MaterialVariantId.create(material, ""));
    }
}
