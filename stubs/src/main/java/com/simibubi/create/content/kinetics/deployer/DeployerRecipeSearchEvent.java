// Stand-in for Create's DeployerRecipeSearchEvent: the highest-priority recipe offered wins.
package com.simibubi.create.content.kinetics.deployer;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.eventbus.api.Event;

public class DeployerRecipeSearchEvent extends Event {
    private final DeployerBlockEntity blockEntity;
    private final Container inventory;
    private Recipe<? extends Container> recipe;
    private int maxPriority;

    public DeployerRecipeSearchEvent(DeployerBlockEntity blockEntity, Container inventory) {
        this.blockEntity = blockEntity;
        this.inventory = inventory;
    }

    public DeployerBlockEntity getBlockEntity() { return blockEntity; }

    public Container getInventory() { return inventory; }

    public void addRecipe(Supplier<Optional<? extends Recipe<? extends Container>>> supplier, int priority) {
        if (priority <= maxPriority) return;
        supplier.get().ifPresent(r -> {
            recipe = r;
            maxPriority = priority;
        });
    }

    public Recipe<? extends Container> getRecipe() { return recipe; }
}
