/*
 * Tests the incomplete tool item once bound to a target tool: its display name, its tooltip, its
 * bar colour and the model the renderer picks. bound() writes a tconstruct tool id and an ordered
 * material list through ToolAssemblyNBT, and each test reads the results back through the item and
 * the renderer.
 */
package com.norvaria.tassembly.item;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvaria.tassembly.assembly.ToolAssemblyNBT;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.materials.definition.MaterialId;

class IncompleteToolTest {
    /**
     * Materials fill the tool's parts in order; with none, an empty list is written.
     */
    private static ItemStack bound(String tool, String... materials) {
        ItemStack stack = new ItemStack(item("tassembly:incomplete_tool"));
        ToolAssemblyNBT.writeToolDefinition(stack, new ResourceLocation("tconstruct", tool));
        List<slimeknights.tconstruct.library.materials.definition.MaterialVariantId> ids = new ArrayList<>();
        for (String material : materials) ids.add(new MaterialId("tconstruct", material));
        ToolAssemblyNBT.writeMaterials(stack, ids);
        return stack;
    }

    @Test
    void nameFollowsTheTargetTool() {
        ItemStack stack = bound("pickaxe");
        assertEquals("Incomplete Pickaxe", stack.m_41720_().m_7626_(stack).getString());
        ItemStack plain = new ItemStack(item("tassembly:incomplete_tool"));
        // With no tool written the name falls back to the generic one.
        assertEquals("Unknown Incomplete Tool", plain.m_41720_().m_7626_(plain).getString());
    }

    @Test
    void tooltipListsEachPartWithItsMaterial() {
        ItemStack stack = bound("pickaxe", "iron");
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level(), tooltip, TooltipFlag.NORMAL);
        // A blank line, a header, then one indented line per pickaxe part in part order; the two
        // parts beyond the single material show (empty).
        assertEquals(List.of("", "Assembling:", "  Pick Head: Iron", "  Tool Handle: (empty)", "  Tool Binding: (empty)"),
                tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void barColourGoesFromOrangeToBlue() {
        ItemStack stack = bound("pickaxe");
        assertEquals(0xFFFF8C00, stack.m_41720_().m_142159_(stack));
        // Attaching a SequencedAssembly compound with Progress 1 is what turns the bar from the
        // orange value to the blue one.
        CompoundTag assembly = new CompoundTag();
        assembly.m_128350_("Progress", 1);
        stack.m_41784_().m_128365_("SequencedAssembly", assembly);
        assertEquals(0xFF4488FF, stack.m_41720_().m_142159_(stack));
    }

    @Test
    void modelShowsTheTargetToolWithItsMaterialsSoFar() {
        ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
        // With materials bound, the renderer shows the target pickaxe's model with those materials
        // in order instead of the item's own.
        BakedModel model = renderer.m_174264_(bound("pickaxe", "iron", "wood"), level(), null, 0);
        assertEquals(new ItemRenderer.ItemModel(item("tconstruct:pickaxe"), List.of("tconstruct:iron", "tconstruct:wood")), model);
        BakedModel own = renderer.m_174264_(bound("pickaxe"), level(), null, 0);
        assertEquals(new ResourceLocation("tassembly", "item/incomplete_tool"), own.m_6160_().name());
    }
}
