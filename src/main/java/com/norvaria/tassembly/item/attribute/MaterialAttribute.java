/*
 * Lets a filter match items that implement IMaterialItem by the material variant they report.
 * Type.getAllAttributes offers one MaterialAttribute per such stack, built from that stack's own
 * material, and appliesTo later compares a candidate stack's material against the stored id with
 * equals. save and load round-trip the id through the "materialId" string.
 * getTranslationParameters supplies the colored material name, or "?" when no id is set, to the
 * "tinker_material" text.
 */
package com.norvaria.tassembly.item.attribute;

import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slimeknights.tconstruct.library.client.materials.MaterialTooltipCache;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.part.IMaterialItem;

public class MaterialAttribute implements ItemAttribute {
    /**
     * Null until the constructor or load sets it. Because the stack's material is the receiver of
     * equals, a null id never matches.
     */
    private MaterialVariantId id;

    public MaterialAttribute(@Nullable MaterialVariantId id) {
        this.id = id;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        Item item = stack.m_41720_();
        if(item instanceof IMaterialItem material) {
            return material.getMaterial(stack).equals(id);
        }

        return false;
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.MATERIAL.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // A null id writes nothing, so the tag carries no materialId entry.
        if(id != null)
            nbt.m_128359_("materialId", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if(nbt.m_128441_("materialId"))
            id = MaterialVariantId.tryParse(nbt.m_128461_("materialId"));
    }

    @Override
    public Object[] getTranslationParameters() {
        if(id == null)
            return new Object[]{"?"};

        return new Object[]{MaterialTooltipCache.getColoredDisplayName(id)};
    }

    @Override
    public String getTranslationKey() {
        return "tinker_material";
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            // Starts with a null id, which displays as "?" and matches no stack until load sets an
            // id.
            return new MaterialAttribute(null);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            Item item = stack.m_41720_();
            if(item instanceof IMaterialItem material) {
                MaterialVariantId id = material.getMaterial(stack);
                // Exactly one attribute for a material item, carrying the variant read from this
                // stack.
                return List.of(new MaterialAttribute(id));
            }

            return List.of();
        }
    }
}
