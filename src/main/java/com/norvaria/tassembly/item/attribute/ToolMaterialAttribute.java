/*
 * Matches tools by the material variant in one numbered slot of their material list.
 * Type.getAllAttributes walks the ToolStack materials in order and emits one attribute per slot,
 * pairing the zero-based position with that slot's variant, so a three-material tool yields
 * indices 0, 1 and 2. appliesTo re-reads the candidate's materials and checks only that slot. save
 * always writes the index and writes "materialId" only when an id is set, and load reads both
 * back. The displayed slot number is the index plus one.
 */
package com.norvaria.tassembly.item.attribute;

import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slimeknights.tconstruct.library.client.materials.MaterialTooltipCache;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ToolMaterialAttribute implements ItemAttribute {
    /**
     * Zero-based slot in the tool's material list. Nothing bounds it when it is set, so appliesTo
     * checks it against each candidate stack.
     */
    private int index;
    @Nullable
    private MaterialVariantId id;

    public ToolMaterialAttribute(int index, @Nullable MaterialVariantId id) {
        this.index = index;
        this.id = id;
    }

    /**
     * Slot 0 with no material; this is the blank state that createAttribute hands out.
     */
    public ToolMaterialAttribute() {
        this(0, null);
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        // With no material there is nothing to compare, so a blank attribute matches no stack.
        if(id == null)
            return false;

        Item item = stack.m_41720_();
        if (!(item instanceof IModifiable))
            return false;

        MaterialNBT mats = ToolStack.from(stack).getMaterials();
        // Guards against a negative index from a loaded tag and against a tool with fewer
        // materials. For example, index 2 on a tool with two materials returns false instead of
        // reading past the end.
        if (index < 0 || index >= mats.size())
            return false;

        return mats.get(index).getVariant().equals(id);
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.TOOL_MATERIAL.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // The index is written even when the id is null, so load still restores the slot.
        nbt.m_128405_("index", index);

        if(id == null)
            return;

        nbt.m_128359_("materialId", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        index = nbt.m_128451_("index");

        String raw = nbt.m_128461_("materialId");
        // An empty stored string maps to a null id instead of being parsed.
        if(raw.isEmpty()) {
            id = null;
            return;
        }

        id = MaterialVariantId.tryParse(raw);
    }

    @Override
    public Object[] getTranslationParameters() {
        if(id == null)
            return new Object[]{index + 1, "?"};

        return new Object[]{index + 1, MaterialTooltipCache.getColoredDisplayName(id)};
    }

    @Override
    public String getTranslationKey() {
        return "tinker_tool_material";
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new ToolMaterialAttribute();
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            Item item = stack.m_41720_();

            if(item instanceof IModifiable) {
                ArrayList<ItemAttribute> list = new ArrayList<>();
                int index = 0;

                // index advances once per material, so each attribute's index equals that
                // material's position in iteration order.
                for(MaterialVariant material : ToolStack.from(stack).getMaterials()) {
                    list.add(new ToolMaterialAttribute(index, material.getVariant()));
                    ++index;
                }

                return list;
            }

            return List.of();
        }
    }
}
