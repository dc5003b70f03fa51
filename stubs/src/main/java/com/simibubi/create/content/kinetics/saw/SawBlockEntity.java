// Stand-in for Create's mechanical saw: cuts its input by the first recipe it finds.
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;

public class SawBlockEntity extends BlockEntity {
    public final ItemStackHandler inventory = new ItemStackHandler(1);
    private final FilteringBehaviour filtering = new FilteringBehaviour();

    public SawBlockEntity(Level level, BlockPos pos) {
        super(level, pos);
    }

    public void setFilter(ItemStack filter) { filtering.setFilter(filter); }

    public List<? extends Recipe<?>> getRecipes() {
        ItemStack input = inventory.getStackInSlot(0);
        // The filter is unused here; Create keeps only recipes whose output matches it.
        return m_58904_().m_7465_().m_44013_(AllRecipeTypes.CUTTING.<CuttingRecipe>getType()).stream()
                .filter(r -> r.getIngredients().get(0).test(input)).toList();
    }

    // Cuts one input item; gives what the first recipe's outputs rolled.
    public List<ItemStack> process() {
        List<? extends Recipe<?>> recipes = getRecipes();
        if (recipes.isEmpty()) return List.of();
        inventory.getStackInSlot(0).m_41774_(1);
        // Always the first match; Create's saw cycles through matches by a recipe index.
        return ((ProcessingRecipe<?>) recipes.get(0)).rollResults(m_58904_().f_46441_);
    }
}
