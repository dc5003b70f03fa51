// Stand-in for Create's FilteringBehaviour: the filter stack a player set.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import net.minecraft.world.item.ItemStack;

public class FilteringBehaviour {
    private ItemStack filter = ItemStack.f_41583_;

    public ItemStack getFilter() { return filter; }

    public void setFilter(ItemStack filter) { this.filter = filter; }
}
