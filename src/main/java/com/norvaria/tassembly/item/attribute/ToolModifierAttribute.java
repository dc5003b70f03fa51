/*
 * Matches tools whose modifier list has an entry for a given modifier. Type.getAllAttributes lists
 * one attribute per ModifierEntry on an IModifiable stack. appliesTo looks the stored ModifierId
 * up in a candidate's modifiers and treats ModifierEntry.EMPTY as absent. The id round-trips
 * through the "modifier" string key, and an empty string is read back as null. The displayed name
 * is the modifier's translation, tinted with the text color that ModifierManager reports for it.
 */
package com.norvaria.tassembly.item.attribute;

import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ToolModifierAttribute implements ItemAttribute {
    @Nullable
    private ModifierId id;

    public ToolModifierAttribute(@Nullable ModifierId id) {
        this.id = id;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) {
        // A blank attribute matches nothing, and this check also keeps a null id away from
        // getEntry.
        if (id == null)
            return false;

        Item item = stack.m_41720_();
        if (!(item instanceof IModifiable))
            return false;

        ToolStack tool = ToolStack.from(stack);
        // Compares by identity against the EMPTY sentinel, so any other returned entry counts as
        // present.
        return tool.getModifiers().getEntry(id) != ModifierEntry.EMPTY;
    }

    @Override
    public ItemAttributeType getType() {
        return TAAttributeTypes.TOOL_MODIFIER.get();
    }

    @Override
    public void save(CompoundTag nbt) {
        // A null id writes nothing here, and load turns an empty string back into null.
        if (id != null)
            nbt.m_128359_("modifier", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        String raw = nbt.m_128461_("modifier");
        // An empty string gives null without a parse attempt. Otherwise the result of
        // ModifierId.tryParse is stored as is.
        id = raw.isEmpty() ? null : ModifierId.tryParse(raw);
    }

    @Override
    public String getTranslationKey() {
        return "tinker_tool_modifier";
    }

    @Override
    public Object[] getTranslationParameters() {
        if (id == null)
            return new Object[]{"?"};

        // Resolves the modifier through ModifierManager only to take its color, and does so on
        // every call.
        TextColor color = ModifierManager.getValue(id).getTextColor();

        // The translatable key joins "modifier." and the id's two parts with dots, and the style
        // change applies the color found above.
        return new Object[]{Component.m_237115_("modifier." + id.m_135827_() + "." + id.m_135815_()).m_130938_(s -> s.m_131148_(color))};
    }

    public static class Type implements ItemAttributeType {
        @Override
        public @NotNull ItemAttribute createAttribute() {
            return new ToolModifierAttribute(null);
        }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            Item item = stack.m_41720_();

            if (item instanceof IModifiable) {
                ArrayList<ItemAttribute> list = new ArrayList<>();

                // Adds one attribute per entry in iteration order, keeping only the entry's id.
                for (ModifierEntry entry : ToolStack.from(stack).getModifiers()) {
                    list.add(new ToolModifierAttribute(entry.getId()));
                }

                return list;
            }

            return List.of();
        }
    }
}
