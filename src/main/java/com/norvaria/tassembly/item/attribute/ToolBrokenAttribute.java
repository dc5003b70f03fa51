/*
 * Matches the complement of ToolAttribute: tool stacks that ToolStack reports as broken, again
 * keyed by the tool definition id. Type.getAllAttributes offers one ToolBrokenAttribute for a
 * broken IModifiable stack and nothing otherwise. appliesTo requires the broken state before it
 * compares definition ids, so an unbroken tool of the same kind never matches. Persistence uses
 * the same "toolId" key as ToolAttribute. The display reuses the tool's item translation under the
 * "tinker_tool_broken" key.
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

public class ToolBrokenAttribute implements ItemAttribute {
    private ResourceLocation id;

    public ToolBrokenAttribute(@Nullable ResourceLocation id) {
        this.id = id;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        // This guard is the inverse of the one in ToolAttribute. A stack that ToolStack no longer
        // reports as broken stops matching, even when its definition is the same.
        if(!ToolStack.from(stack).isBroken())
            return false;

        Item item = stack.m_41720_();
        if(item instanceof IModifiable mod) {
            // The definition id is the receiver of equals, so a null stored id never matches.
            return mod.getToolDefinition().getId().equals(id);
        }

        return false;
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.TOOL_BROKEN.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // The tag written here has the same shape as ToolAttribute's, so the two are told apart
        // only by what getType returns.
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

        // Uses the item translation, not a broken-specific one; the broken wording belongs to the
        // "tinker_tool_broken" key.
        return new Object[]{Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_())};
    }

    @Override
    public String getTranslationKey() {
        return "tinker_tool_broken";
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new ToolBrokenAttribute(null);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            // A stack that ToolStack does not report as broken yields an empty list, even when its
            // item is IModifiable.
            if(!ToolStack.from(stack).isBroken())
                return List.of();

            Item item = stack.m_41720_();
            if(item instanceof IModifiable mod) {
                return List.of(new ToolBrokenAttribute(mod.getToolDefinition().getId()));
            }

            return List.of();
        }
    }
}
