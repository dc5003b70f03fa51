/*
 * Checks the mod's JEI side through JeiRuntime.INSTANCE. It covers the two categories and their
 * titles, which saw cutting and spout casting recipes get generated, and how
 * MaterialCuttingHandler picks a representative item. It also covers the slots and drawings each
 * category lays out. The generic helpers cast entries of the runtime's recipe and category maps
 * back to the element type of the recipe type used as the key.
 */
package com.norvaria.tassembly.compat;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvaria.tassembly.compat.jei.SawCuttingCategory;
import com.norvaria.tassembly.compat.jei.SawCuttingRecipe;
import com.norvaria.tassembly.compat.jei.SpoutCastingCategory;
import com.norvaria.tassembly.compat.jei.SpoutCastingRecipe;
import com.norvaria.tassembly.saw.MaterialCuttingHandler;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class JeiTest {
    private static final JeiRuntime JEI = JeiRuntime.INSTANCE;

    @SuppressWarnings("unchecked")
    private static <T> List<T> recipes(mezz.jei.api.recipe.RecipeType<T> type) {
        // Unchecked cast: the list stored under a recipe type is taken to hold that type's
        // recipes.
        return (List<T>) JEI.recipes.get(type);
    }

    private static String material(ItemStack stack) {
        // Joins the item and the value stored under "Material", giving text such as
        // tconstruct:pick_head/tconstruct:iron as used in the expectations below.
        return stack.m_41720_() + "/" + stack.m_41783_().m_128461_("Material");
    }

    @Test
    void bothCategoriesAreRegisteredWithTheirTitles() {
        assertEquals("Mechanical Saw Part Cutting", JEI.categories.get(SawCuttingCategory.TYPE).getTitle().getString());
        assertEquals("Spout Casting", JEI.categories.get(SpoutCastingCategory.TYPE).getTitle().getString());
    }

    @Test
    void sawRecipesCoverCheapPartsOfMaterialsUpToIron() {
        // Each recipe becomes text of the form input -> part/material chance, so the checks can
        // test list membership.
        List<String> shown = recipes(SawCuttingCategory.TYPE).stream()
                .map(r -> r.materialInput.m_41720_() + " -> " + material(r.output.getStack()) + " " + r.output.getChance()).toList();
        assertTrue(shown.contains("minecraft:iron_ingot -> tconstruct:pick_head/tconstruct:iron 0.5"));
        assertTrue(shown.contains("minecraft:oak_planks -> tconstruct:tool_handle/tconstruct:wood 0.5"));
        assertTrue(shown.contains("minecraft:string -> tconstruct:bowstring/tconstruct:string 0.5"));
        // No cobalt, no broad blade and no iron bowstring may appear; the count check after this
        // one fails if any recipe is listed twice.
        assertFalse(shown.stream().anyMatch(s -> s.contains("cobalt") || s.contains("broad_blade") || s.contains("bowstring/tconstruct:iron")));
        assertEquals(shown.size(), shown.stream().distinct().count());
    }

    @Test
    void representativeItemsComeFromTheTagThenIngots() {
        ItemStack stick = new ItemStack(item("minecraft:stick"));
        ItemStack ingot = new ItemStack(item("minecraft:iron_ingot"));
        ItemStack feather = new ItemStack(item("minecraft:feather"));
        // With no tag entries the ingot is chosen over the stick, and with no ingot the stick,
        // listed first, is returned. Once the feather is in the representative_items tag it wins
        // over both, and an empty list gives an empty stack.
        assertSame(ingot, MaterialCuttingHandler.findRepresentativeItem(List.of(stick, ingot)));
        assertSame(stick, MaterialCuttingHandler.findRepresentativeItem(List.of(stick, feather)));
        // TagKey.add changes the tag for the rest of the run, which is why this line comes after
        // the first two checks.
        TagKey.add(new ResourceLocation("tassembly", "representative_items"), List.of("minecraft:feather"));
        assertSame(feather, MaterialCuttingHandler.findRepresentativeItem(List.of(stick, ingot, feather)));
        assertTrue(MaterialCuttingHandler.findRepresentativeItem(List.of()).m_41619_());
    }

    @Test
    void spoutRecipesShowEachPartCastFluidAndPart() {
        List<String> shown = recipes(SpoutCastingCategory.TYPE).stream()
                .map(r -> r.cast.m_41720_() + " + " + r.fluid + " -> " + material(r.output) + (r.consumed ? " consumed" : "")).toList();
        // The reusable cast and the sand cast give the same iron pick head from 180 mB of molten
        // iron; only the sand cast is marked consumed.
        assertTrue(shown.contains("tconstruct:pick_head_cast + 180mB tconstruct:molten_iron -> tconstruct:pick_head/tconstruct:iron"));
        assertTrue(shown.contains("tconstruct:pick_head_sand_cast + 180mB tconstruct:molten_iron -> tconstruct:pick_head/tconstruct:iron consumed"));
        assertFalse(shown.stream().anyMatch(s -> s.contains("bowstring")));
    }

    @Test
    void categoriesLayOutTheirSlots() {
        SawCuttingRecipe saw = recipes(SawCuttingCategory.TYPE).get(0);
        // JEI.layout runs the category's setRecipe and returns the slots in the order they were
        // added.
        List<JeiRuntime.Slot> slots = JEI.layout(category(SawCuttingCategory.TYPE), saw);
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), slots.stream().map(s -> s.role).toList());
        assertEquals(List.of(saw.materialInput), slots.get(0).ingredients);
        assertEquals(List.of(saw.output.getStack()), slots.get(1).ingredients);
        // The saw output's 0.5 chance appears as a single "Chance: 50%" tooltip line.
        assertEquals(List.of("Chance: 50%"), slots.get(1).tooltip().stream().map(Component::getString).toList());

        FluidStack iron = recipes(SpoutCastingCategory.TYPE).get(0).fluid;
        // The same recipe is laid out once as reusable and once as consumed; only the reusable one
        // adds the cast tooltip line.
        for (boolean consumed : new boolean[]{false, true}) {
            SpoutCastingRecipe spout = new SpoutCastingRecipe(new ItemStack(item("tconstruct:pick_head_cast")), iron, made("pick_head", "iron"), consumed);
            slots = JEI.layout(category(SpoutCastingCategory.TYPE), spout);
            assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), slots.stream().map(s -> s.role).toList());
            // For the fluid slot only the amount is compared, not the whole fluid stack.
            assertEquals(iron.getAmount(), ((FluidStack) slots.get(0).ingredients.get(0)).getAmount());
            assertEquals(List.of(spout.cast), slots.get(1).ingredients);
            assertEquals(consumed ? List.of() : List.of("Reusable cast"), slots.get(1).tooltip().stream().map(Component::getString).toList());
            assertEquals(List.of(spout.output), slots.get(2).ingredients);
        }
        GuiGraphics graphics = new GuiGraphics();
        category(SawCuttingCategory.TYPE).draw(saw, null, graphics, 0, 0);
        // The graphics object records each texture with its position, in call order.
        assertEquals(List.of("JEI_DOWN_ARROW@70,6", "JEI_SHADOW@55,55", "saw@72,42"), graphics.drawn);
    }

    @SuppressWarnings("unchecked")
    private static <T> IRecipeCategory<T> category(mezz.jei.api.recipe.RecipeType<T> type) {
        return (IRecipeCategory<T>) JEI.categories.get(type);
    }
}
