// Stand-in for Create's recipe types.
package com.simibubi.create;

import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public enum AllRecipeTypes implements IRecipeTypeInfo {
    /**
     * Four types only; Create defines many more, such as mixing and pressing.
     */
    DEPLOYING, ITEM_APPLICATION, CUTTING, SEQUENCED_ASSEMBLY;

    private final RecipeType<?> type = RecipeType.simple("create:" + name().toLowerCase());

    @Override
    public ResourceLocation getId() { return new ResourceLocation("create", name().toLowerCase()); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> RecipeType<T> getType() { return (RecipeType<T>) type; }
}
