/*
 * Tests casting tinker parts with a spout: molten metal poured into a part cast gives that part in
 * the metal and drains what the part costs. spout() builds a spout holding 1000 of a tconstruct
 * fluid, and each test fills one cast once.
 */
package com.norvaria.tassembly.spout;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.fluids.spout.SpoutBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class MaterialCastingTest {
    private static SpoutBlockEntity spout(String fluid) {
        return new SpoutBlockEntity(level(), new BlockPos(2, 64, 0),
                new FluidStack(BuiltInRegistries.FLUID.getValue(new ResourceLocation("tconstruct", fluid)), 1000));
    }

    @Test
    void aMultiUseCastGivesThePartAndStays() {
        SpoutBlockEntity spout = spout("molten_iron");
        ItemStack cast = new ItemStack(item("tconstruct:pick_head_cast"));
        // The pick head costs 180 of the 1000, and the multi-use cast keeps its item.
        ItemStack part = spout.fill(cast);
        assertSame(item("tconstruct:pick_head"), part.m_41720_());
        assertEquals("tconstruct:iron", part.m_41783_().m_128461_("Material"));
        assertEquals(1000 - 180, spout.getTank().getAmount());
        assertEquals(1, cast.m_41613_());
    }

    @Test
    void aSingleUseCastIsUsedUp() {
        SpoutBlockEntity spout = spout("molten_copper");
        ItemStack cast = new ItemStack(item("tconstruct:tool_binding_sand_cast"));
        // The binding costs 90; a sand cast is used up.
        assertEquals("tconstruct:copper", spout.fill(cast).m_41783_().m_128461_("Material"));
        assertEquals(1000 - 90, spout.getTank().getAmount());
        assertTrue(cast.m_41619_());
    }

    @Test
    void aFluidWithNoCastingRecipeLeavesTheCast() {
        SpoutBlockEntity spout = spout("molten_iron");
        ItemStack cast = new ItemStack(item("tconstruct:bowstring_cast"));
        // Iron has no bowstring recipe, so nothing is made, drained or consumed.
        assertTrue(spout.fill(cast).m_41619_());
        assertEquals(1000, spout.getTank().getAmount());
        assertEquals(1, cast.m_41613_());
    }
}
