// Stand-in for Create's ItemAttributeType.
package com.simibubi.create.content.logistics.item.filter.attribute;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttributeType {
    ItemAttribute createAttribute();

    List<ItemAttribute> getAllAttributes(ItemStack stack, Level level);
}
