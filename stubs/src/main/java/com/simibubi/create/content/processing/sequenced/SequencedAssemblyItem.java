// Stand-in for Create's transitional item: shows its assembly progress.
package com.simibubi.create.content.processing.sequenced;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SequencedAssemblyItem extends Item {
    public SequencedAssemblyItem(Properties properties) {
        super(properties);
    }

    public float getProgress(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128469_("SequencedAssembly").m_128457_("Progress");
    }
}
