/*
 * Lets a filter match unbroken tool stacks by the id of their tool definition.
 * Type.getAllAttributes reports one ToolAttribute for a stack whose item is IModifiable and whose
 * ToolStack is not broken. appliesTo repeats the same broken check before comparing definition
 * ids, so a tool stops matching once ToolStack reports it broken. The id round-trips through the
 * "toolId" string in save and load. Its translation parameter is an "item." key built from that
 * id. ToolBrokenAttribute mirrors this class with the broken test inverted.
 */
package com.norvaria.tassembly.item.attribute;

import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ToolAttribute implements ItemAttribute {
    private ResourceLocation id;

    public ToolAttribute(@Nullable ResourceLocation id) {
        this.id = id;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        // The broken test runs before the item type is checked, so ToolStack.from sees every
        // stack, including stacks whose item is not IModifiable.
        if(ToolStack.from(stack).isBroken())
            return false;

        Item item = stack.m_41720_();
        if(item instanceof IModifiable mod) {
            // The definition id is the receiver of equals, so a null stored id gives false.
            return mod.getToolDefinition().getId().equals(id);
        }

        return false;
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.TOOL.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // A null id writes nothing to the tag.
        if(id != null)
            nbt.m_128359_("toolId", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if(nbt.m_128441_("toolId"))
            id = ResourceLocation.m_135820_(nbt.m_128461_("toolId"));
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
        return "tinker_tool";
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new ToolAttribute(null);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            // A broken tool yields an empty list here, and ToolBrokenAttribute.Type offers an
            // attribute for it instead.
            if(ToolStack.from(stack).isBroken())
                return List.of();

            Item item = stack.m_41720_();
            if(item instanceof IModifiable mod) {
                // Identifies the tool by its definition id, not by the item's registry id.
                return List.of(new ToolAttribute(mod.getToolDefinition().getId()));
            }

            return List.of();
        }
    }
}
