// Stand-in for Create's registries.
package com.simibubi.create.api.registry;

import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import net.minecraft.core.Registry;

public final class CreateBuiltInRegistries {
    /**
     * Create's other registries are absent here.
     */
    public static final Registry<ItemAttributeType> ITEM_ATTRIBUTE_TYPE = new Registry<>("create:item_attribute_type");
}
