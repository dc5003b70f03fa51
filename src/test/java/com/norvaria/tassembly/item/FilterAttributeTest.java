/*
 * Tests the tassembly item filter attributes: which are offered for tinker tools, parts, materials
 * and meltable items, which stacks each matches, their names, and their save and load round trip.
 * offered() narrows the full attribute list to one type by registry id, and the tests pick results
 * by position, so they depend on each type's listing order. broken() supplies the damaged pickaxe
 * that the tests contrast with the whole one.
 */
package com.norvaria.tassembly.item;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvaria.tassembly.data.module.SimpleMeltingContainer;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.recipe.melting.IMeltingContainer;

class FilterAttributeTest {
    /** The attributes a filter offers for the stack, of one type. */
    private static List<ItemAttribute> offered(String type, ItemStack stack) {
        // Keeps only attributes whose type's registry key is tassembly:<type>; an unmatched name
        // gives an empty list, so a caller's get(0) throws.
        return ItemAttribute.getAllAttributes(stack, level()).stream()
                .filter(a -> CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.m_7981_(a.getType()).equals(new ResourceLocation("tassembly", type))).toList();
    }

    private static ItemStack broken() {
        // A fresh stack each call; with 250 under Damage the tests expect it to count as broken.
        ItemStack tool = tool("pickaxe", "iron", "wood", "copper");
        tool.m_41784_().m_128405_("Damage", 250);
        return tool;
    }

    @Test
    void toolAndBrokenToolSplitByBrokenState() {
        ItemStack pickaxe = tool("pickaxe", "iron", "wood", "copper");
        ItemAttribute whole = offered("tinker_tool", pickaxe).get(0);
        assertTrue(whole.appliesTo(pickaxe, level()));
        assertFalse(whole.appliesTo(broken(), level()));
        assertFalse(whole.appliesTo(tool("sword", "iron", "wood", "wood"), level()));
        // A whole tool gets no broken attribute, so the two types split tools by broken state.
        assertTrue(offered("tinker_tool_broken", pickaxe).isEmpty());
        ItemAttribute brokenAttribute = offered("tinker_tool_broken", broken()).get(0);
        assertTrue(brokenAttribute.appliesTo(broken(), level()));
        assertFalse(brokenAttribute.appliesTo(pickaxe, level()));
        assertEquals("is broken Pickaxe", brokenAttribute.format(false).getString());
    }

    @Test
    void partMaterialAndSlotMaterialAttributes() {
        // Part keys on part kind alone: a copper pick head matches, an iron binding does not;
        // material below is the converse.
        ItemAttribute part = offered("tinker_tool_part", made("pick_head", "iron")).get(0);
        assertTrue(part.appliesTo(made("pick_head", "copper"), level()));
        assertFalse(part.appliesTo(made("tool_binding", "iron"), level()));
        ItemAttribute material = offered("tinker_material", made("pick_head", "iron")).get(0);
        assertTrue(material.appliesTo(made("tool_binding", "iron"), level()));
        assertFalse(material.appliesTo(made("pick_head", "copper"), level()));
        // One attribute per part, in part order, so index 1 is part 2 (wood) and index 2 is part 3
        // (copper).
        List<ItemAttribute> slots = offered("tinker_tool_material", tool("pickaxe", "iron", "wood", "copper"));
        assertEquals(3, slots.size());
        assertTrue(slots.get(1).appliesTo(tool("sword", "cobalt", "wood", "iron"), level()));
        assertFalse(slots.get(1).appliesTo(tool("pickaxe", "iron", "copper", "wood"), level()));
        // The two-part dagger has no part 3, so the attribute is false rather than failing.
        assertFalse(slots.get(2).appliesTo(tool("dagger", "iron", "copper"), level()));
        assertEquals("part 2 is not made of Wood", slots.get(1).format(true).getString());
    }

    @Test
    void modifierAndMeltableAttributes() {
        List<ItemAttribute> modifiers = offered("tinker_tool_modifier", tool("pickaxe", "iron", "wood", "copper"));
        assertEquals(3, modifiers.size());
        // The two daggers differ only in iron against wood, and only the iron one has Magnetic.
        ItemAttribute magnetic = modifiers.get(0);
        assertTrue(magnetic.appliesTo(tool("dagger", "cobalt", "iron"), level()));
        assertFalse(magnetic.appliesTo(tool("dagger", "cobalt", "wood"), level()));
        assertEquals("has Magnetic modifier", magnetic.format(false).getString());
        assertEquals(1, offered("meltable", new ItemStack(item("minecraft:iron_ingot"))).size());
        assertTrue(offered("meltable", new ItemStack(item("minecraft:stick"))).isEmpty());
        IMeltingContainer.IOreRate oreRate = SimpleMeltingContainer.melting(new ItemStack(item("minecraft:iron_ingot"))).getOreRate();
        // Under the metal ore boost the melting container leaves 90 at 90.
        assertEquals(90, oreRate.applyOreBoost(IMeltingContainer.OreRateType.METAL, 90));
    }

    @Test
    void savedAttributesLoadBackAndMatchTheSame() {
        ItemStack pickaxe = tool("pickaxe", "iron", "wood", "copper");
        // Head and binding materials are swapped, so attributes bound to one part or material can
        // tell it apart from pickaxe.
        ItemStack other = tool("pickaxe", "copper", "wood", "iron");
        List<ItemStack> stacks = List.of(pickaxe, broken(), made("pick_head", "iron"), new ItemStack(item("minecraft:iron_ingot")));
        for (ItemStack source : stacks) {
            for (ItemAttribute attribute : ItemAttribute.getAllAttributes(source, level())) {
                ItemAttribute loaded = ItemAttribute.loadStatic(ItemAttribute.saveStatic(attribute));
                assertSame(attribute.getType(), loaded.getType());
                for (ItemStack stack : List.of(pickaxe, other, source)) {
                    assertEquals(attribute.appliesTo(stack, level()), loaded.appliesTo(stack, level()), attribute.getTranslationKey());
                }
                // Names must match too, so shown parameters such as part number or material
                // survive the round trip.
                assertEquals(attribute.format(false).getString(), loaded.format(false).getString());
            }
        }
    }
}
