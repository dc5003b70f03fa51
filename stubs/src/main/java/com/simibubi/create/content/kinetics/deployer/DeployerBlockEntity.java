// Stand-in for Create's deployer: a fake player's held item applied to the stack on its depot.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class DeployerBlockEntity extends BlockEntity {
    private final DeployerFakePlayer player = new DeployerFakePlayer();
    private ItemStack depot = ItemStack.f_41583_;

    public DeployerBlockEntity(Level level, BlockPos pos) {
        super(level, pos);
    }

    public DeployerFakePlayer getPlayer() { return player; }

    public ItemStack getDepotItem() { return depot; }

    public void setDepotItem(ItemStack stack) { depot = stack; }

    public Recipe<? extends Container> getRecipe(ItemStack stack) {
        // Only the depot stack here; Create's search inventory also holds the held item.
        ItemStackHandler inv = new ItemStackHandler(1);
        inv.setStackInSlot(0, stack);
        DeployerRecipeSearchEvent event = new DeployerRecipeSearchEvent(this, new RecipeWrapper(inv));
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getRecipe() != null) return event.getRecipe();
        // Sequenced assembly is tried only when no listener offered one; Create offers it inside
        // the event at priority 100, above its deploying lookups.
        for (SequencedAssemblyRecipe recipe : m_58904_().m_7465_().m_44013_(AllRecipeTypes.SEQUENCED_ASSEMBLY.<SequencedAssemblyRecipe>getType())) {
            Optional<ProcessingRecipe<?>> step = recipe.currentStep(stack);
            if (step.isPresent() && step.get().getIngredients().stream().skip(1).allMatch(i -> i.test(player.m_21205_()))) {
                return step.get();
            }
        }
        return null;
    }

    // One deploying cycle; false when no recipe applies or it gives nothing.
    public boolean activate() {
        ItemStack stack = depot;
        if (!(getRecipe(stack) instanceof ProcessingRecipe<?> recipe)) return false;
        ItemStack result = recipe.assembly != null ? recipe.assembly.advance(stack)
                : recipe.rollResults(m_58904_().f_46441_).stream().findFirst().orElse(ItemStack.f_41583_);
        if (result == null || result.m_41619_()) return false;
        depot = result;
        player.m_21205_().m_41774_(1);
        return true;
    }
}
