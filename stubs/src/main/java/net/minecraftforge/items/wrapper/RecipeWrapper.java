// Stand-in for Forge's RecipeWrapper: an item handler seen as a Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class RecipeWrapper implements Container {
    private final ItemStackHandler inv;

    public RecipeWrapper(ItemStackHandler inv) { this.inv = inv; }

    @Override
    public int m_6643_() { return inv.getSlots(); }

    @Override
    public ItemStack m_8020_(int index) { return inv.getStackInSlot(index); }

    @Override
    public void m_6836_(int index, ItemStack stack) { inv.setStackInSlot(index, stack); }
}
