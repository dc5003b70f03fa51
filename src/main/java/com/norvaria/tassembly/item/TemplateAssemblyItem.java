/*
 * A plain Item subclass that only passes its properties to Item.
 */
package com.norvaria.tassembly.item;

import net.minecraft.world.item.Item;

public class TemplateAssemblyItem extends Item {

    public TemplateAssemblyItem(Properties properties) {
        super(properties);
    }
}
