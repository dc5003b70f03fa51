/*
 * Tests saw recipes that cut a raw material into the tinker part shown on the saw's filter. saw()
 * fills slot 0 of a new saw with 64 of an input and sets the filter; tests then run process() per
 * item or inspect getRecipes().
 */
package com.norvaria.tassembly.saw;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.kinetics.saw.CuttingRecipe;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

import org.junit.jupiter.api.Test;

class MaterialCuttingTest {
    private static SawBlockEntity saw(String input, ItemStack filter) {
        SawBlockEntity saw = new SawBlockEntity(level(), new BlockPos(1, 64, 0));
        saw.inventory.setStackInSlot(0, new ItemStack(item(input), 64));
        saw.setFilter(filter);
        return saw;
    }

    @Test
    void theSawCutsAMaterialIntoTheFilteredPartHalfTheTime() {
        // The filter is a wood pick head but the output is iron: the filter sets the part kind,
        // the input sets the material.
        SawBlockEntity saw = saw("minecraft:iron_ingot", made("pick_head", "wood"));
        int parts = 0;
        for (int i = 0; i < 64; i++) {
            List<ItemStack> out = saw.process();
            for (ItemStack stack : out) {
                assertSame(item("tconstruct:pick_head"), stack.m_41720_());
                assertEquals("tconstruct:iron", stack.m_41783_().m_128461_("Material"));
            }
            parts += out.size();
        }
        // At one half per cut, 64 cuts average 32 parts; the bounds 16 and 48 allow for random
        // spread.
        assertTrue(parts > 16 && parts < 48, "parts: " + parts);
        // Each call uses an input item whether or not the roll gives a part.
        assertTrue(saw.inventory.getStackInSlot(0).m_41619_());
    }

    @Test
    void noCutBeyondTheRules() {
        // Rejected: cobalt input, broad blade, no filter, a non-part filter, a non-material input,
        // and iron for a bowstring.
        assertTrue(saw("tconstruct:cobalt_ingot", made("pick_head", "iron")).getRecipes().isEmpty());
        assertTrue(saw("minecraft:iron_ingot", made("broad_blade", "iron")).getRecipes().isEmpty());
        assertTrue(saw("minecraft:iron_ingot", ItemStack.f_41583_).getRecipes().isEmpty());
        assertTrue(saw("minecraft:iron_ingot", new ItemStack(item("minecraft:stick"))).getRecipes().isEmpty());
        assertTrue(saw("minecraft:stick", made("pick_head", "iron")).getRecipes().isEmpty());
        assertTrue(saw("minecraft:iron_ingot", made("bowstring", "string")).getRecipes().isEmpty());
        assertEquals(1, saw("minecraft:string", made("bowstring", "string")).getRecipes().size());
    }

    @Test
    void theGamesOwnCuttingRecipeWins() {
        CuttingRecipe own = new ProcessingRecipeBuilder<>(CuttingRecipe::new, new ResourceLocation("test", "planks_to_sticks"))
                .require(item("minecraft:oak_planks")).output(item("minecraft:stick")).build();
        level().m_7465_().add(own);
        // Once the game has its own planks cutting recipe in the collection the saw reads, only
        // that one is listed.
        List<? extends Recipe<?>> recipes = saw("minecraft:oak_planks", made("pick_head", "iron")).getRecipes();
        assertEquals(List.of(own), recipes);
    }
}
