// Stand-in for Create's JEI category helpers.
package com.simibubi.create.compat.jei.category;

import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import net.minecraft.network.chat.Component;

public final class CreateRecipeCategory {
    public static IDrawable getRenderedSlot() { return (graphics, x, y) -> graphics.draw("slot", x, y); }

    public static IDrawable getRenderedSlot(ProcessingOutput output) {
        return output.getChance() == 1 ? getRenderedSlot() : (graphics, x, y) -> graphics.draw("chance_slot", x, y);
    }

    public static IRecipeSlotRichTooltipCallback addStochasticTooltip(ProcessingOutput output) {
        return (view, tooltip) -> {
            // A plain literal here; Create builds this line from a translation key.
            if (output.getChance() != 1) tooltip.add(Component.m_237113_("Chance: " + Math.round(output.getChance() * 100) + "%"));
        };
    }
}
