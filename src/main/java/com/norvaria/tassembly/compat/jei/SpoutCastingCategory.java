package com.norvaria.tassembly.compat.jei;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * JEI category showing one cast filled by a spout with one fluid, giving one part. Every slot and
 * drawing below is placed on this fixed 177x70 canvas.
 */
public class SpoutCastingCategory implements IRecipeCategory<SpoutCastingRecipe> {

    /**
     * Must be the same type the plugin passes to addRecipes, or the spout recipes belong to no
     * category.
     */
    public static final RecipeType<SpoutCastingRecipe> TYPE =
            RecipeType.create("tassembly", "spout_casting", SpoutCastingRecipe.class);

    private final IDrawable icon;

    public SpoutCastingCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(AllBlocks.SPOUT.get()));
    }

    @Override
    public RecipeType<SpoutCastingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.tassembly.spout_casting");
    }

    @Override
    public int getWidth() {
        return 177;
    }

    @Override
    public int getHeight() {
        return 70;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SpoutCastingRecipe recipe, IFocusGroup focuses) {
        // The fluid sits above the cast, as the spout pours onto it; a reusable cast says so in
        // its tooltip.
        builder.addSlot(RecipeIngredientRole.INPUT, 27, 32)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addFluidStack(recipe.fluid.getFluid(), recipe.fluid.getAmount());

        builder.addSlot(RecipeIngredientRole.INPUT, 27, 51)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addItemStack(recipe.cast)
                .addRichTooltipCallback((view, tooltip) -> {
                    if (!recipe.consumed) {
                        tooltip.add(Component.m_237115_("jei.tassembly.spout_casting.cast_reusable"));
                    }
                });

        builder.addSlot(RecipeIngredientRole.OUTPUT, 132, 51)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addItemStack(recipe.output);
    }

    @Override
    public void draw(SpoutCastingRecipe recipe, IRecipeSlotsView slotsView, GuiGraphics graphics,
                     double mouseX, double mouseY) {
        AllGuiTextures.JEI_SHADOW.render(graphics, 62, 57);
        AllGuiTextures.JEI_DOWN_ARROW.render(graphics, 126, 29);
    }
}
