/*
 * Shows saw cutting as a JEI page: the material item sits in an input slot at the top, an animated
 * Create mechanical saw is drawn in the middle, and the cut tool part sits in an output slot
 * below. JEI calls setRecipe to place both slots from a SawCuttingRecipe's fields, then calls draw
 * to paint the arrow, shadow and saw behind them. Recipes appear here only when they are
 * registered under TYPE, the key getRecipeType returns.
 */
package com.norvaria.tassembly.compat.jei;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.compat.jei.category.animations.AnimatedSaw;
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

public class SawCuttingCategory implements IRecipeCategory<SawCuttingRecipe> {

    /**
     * The plugin registers saw recipes under this key, so it must be the same object getRecipeType
     * returns.
     */
    public static final RecipeType<SawCuttingRecipe> TYPE =
            RecipeType.create("tassembly", "saw_cutting", SawCuttingRecipe.class);

    private final IDrawable icon;
    /**
     * One saw animation instance is reused for every recipe drawn on this page.
     */
    private final AnimatedSaw saw = new AnimatedSaw();

    public SawCuttingCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(AllBlocks.MECHANICAL_SAW.get()));
    }

    @Override
    public RecipeType<SawCuttingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.tassembly.saw_cutting");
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
    public void setRecipe(IRecipeLayoutBuilder builder, SawCuttingRecipe recipe, IFocusGroup focuses) {
        // Both slot backgrounds are shifted one pixel up and left so Create's slot frame surrounds
        // the item.
        builder.addSlot(RecipeIngredientRole.INPUT, 44, 5)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addItemStack(recipe.materialInput);

        // The background and tooltip are built from the ProcessingOutput, which carries the
        // success chance set by the plugin, while the slot itself shows the wrapped part stack.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 118, 48)
                .setBackground(CreateRecipeCategory.getRenderedSlot(recipe.output), -1, -1)
                .addItemStack(recipe.output.getStack())
                .addRichTooltipCallback(CreateRecipeCategory.addStochasticTooltip(recipe.output));
    }

    @Override
    public void draw(SawCuttingRecipe recipe, IRecipeSlotsView slotsView, GuiGraphics graphics,
                     double mouseX, double mouseY) {
        // All positions fall inside the 177 by 70 area from getWidth and getHeight; the arrow sits
        // between the input slot and the saw.
        AllGuiTextures.JEI_DOWN_ARROW.render(graphics, 70, 6);
        AllGuiTextures.JEI_SHADOW.render(graphics, 55, 55);
        saw.draw(graphics, 72, 42);
    }
}
