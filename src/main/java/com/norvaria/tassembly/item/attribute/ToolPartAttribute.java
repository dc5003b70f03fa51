/*
 * Matches items that implement IToolPart by their item registry id, regardless of the part's
 * material. Type.getAllAttributes offers one attribute for a part stack, using the id from
 * BuiltInRegistries.f_257033_. appliesTo looks up the candidate's id the same way and compares it
 * to the stored one. The id round-trips through the "toolPartId" string, and its translation uses
 * an "item." key built from that id.
 */
package com.norvaria.tassembly.item.attribute;

import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slimeknights.tconstruct.library.tools.part.IToolPart;

public class ToolPartAttribute implements ItemAttribute {
    private ResourceLocation id;

    public ToolPartAttribute(@Nullable ResourceLocation id) {
        this.id = id;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        Item item = stack.m_41720_();
        // Items that are not parts are rejected before the registry lookup, so only IToolPart
        // items reach the comparison.
        if(!(item instanceof IToolPart))
            return false;

        // The looked-up id is the receiver of equals, so a null stored id yields false.
        return BuiltInRegistries.f_257033_.m_7981_(item).equals(id);
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.TOOL_PART.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // A null id writes nothing to the tag.
        if(id != null)
            nbt.m_128359_("toolPartId", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if(nbt.m_128441_("toolPartId"))
            id = ResourceLocation.m_135820_(nbt.m_128461_("toolPartId"));
    }

    @Override
    public Object[] getTranslationParameters() {
        if(id == null)
            return new Object[]{"?"};

        // The translatable key joins "item." and the id's two parts with dots.
        return new Object[]{Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_())};
    }

    @Override
    public String getTranslationKey() {
        return "tinker_tool_part";
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new ToolPartAttribute(null);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            Item item = stack.m_41720_();
            if(item instanceof IToolPart) {
                // Uses the same registry lookup as appliesTo, so an attribute taken from a stack
                // matches stacks of that same item.
                return List.of(new ToolPartAttribute(BuiltInRegistries.f_257033_.m_7981_(item)));
            }

            return List.of();
        }
    }
}
