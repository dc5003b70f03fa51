// Stand-in for Create's ItemAttribute: a filter condition, listed, tested, saved, loaded and named.
package com.simibubi.create.content.logistics.item.filter.attribute;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttribute {
    boolean appliesTo(ItemStack stack, Level level);

    ItemAttributeType getType();

    void save(CompoundTag nbt);

    void load(CompoundTag nbt);

    default Object[] getTranslationParameters() { return new Object[0]; }

    String getTranslationKey();

    default MutableComponent format(boolean inverted) {
        return Component.m_237110_("create.item_attributes." + getTranslationKey() + (inverted ? ".inverted" : ""), getTranslationParameters());
    }

    static List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
        List<ItemAttribute> all = new ArrayList<>();
        CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.forEach(type -> all.addAll(type.getAllAttributes(stack, level)));
        return all;
    }

    static CompoundTag saveStatic(ItemAttribute attribute) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("attributeType", CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.m_7981_(attribute.getType()).toString());
        CompoundTag data = new CompoundTag();
        attribute.save(data);
        nbt.m_128365_("attributeData", data);
        return nbt;
    }

    static ItemAttribute loadStatic(CompoundTag nbt) {
        ItemAttributeType type = CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.getValue(new ResourceLocation(nbt.m_128461_("attributeType")));
        if (type == null) return null;
        ItemAttribute attribute = type.createAttribute();
        attribute.load(nbt.m_128469_("attributeData"));
        return attribute;
    }
}
