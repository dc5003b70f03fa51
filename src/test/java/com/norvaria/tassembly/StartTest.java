/*
 * Smoke tests run against the started game shared through TestGame. One checks how much the mod
 * adds to the registries and to its creative tab. One posts a Create deployer recipe search event
 * on the Forge bus and expects a recipe back. One checks spout filling, through FillingBySpout,
 * for a tconstruct cast and for a plain stick.
 */
package com.norvaria.tassembly;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.fluids.spout.FillingBySpout;
import com.simibubi.create.content.kinetics.deployer.DeployerRecipeSearchEvent;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersItemsTabAndAttributeTypes() {
        long items = BuiltInRegistries.f_257033_.entries().keySet().stream().filter(id -> id.m_135827_().equals("tassembly")).count();
        // 25 items carry the tassembly id, and the tab check below expects the same number, so
        // adding an item means raising both counts.
        assertEquals(25, items);
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(new ResourceLocation("tassembly", "tassembly"));
        assertSame(item("tassembly:dagger_template"), tab.icon().get().m_41720_());
        assertEquals("Tinkers' Assembly", tab.title().getString());
        assertEquals(25, tab.items().get().size());
        // Seven item attribute types sit under the tassembly namespace; registering another one
        // changes this count.
        assertEquals(7, CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.entries().keySet().stream()
                .filter(id -> id.m_135827_().equals("tassembly")).count());
    }

    @Test
    void deployerSearchEventReachesTheModsHandler() {
        ItemStack damaged = tool("pickaxe", "iron", "wood", "copper");
        damaged.m_41784_().m_128405_("Damage", 50);
        ItemStackHandler inv = new ItemStackHandler(1);
        inv.setStackInSlot(0, damaged);
        // The damaged tool sits both on the deployer's depot and in the one-slot inventory
        // wrapper. The repair kit is put in the deployer player's hand before the event is posted,
        // so a repair recipe can be found for that tool.
        DeployerRecipeSearchEvent event = new DeployerRecipeSearchEvent(deployer(level(), damaged), new RecipeWrapper(inv));
        event.getBlockEntity().getPlayer().setMainHandItem(made("repair_kit", "iron"));
        MinecraftForge.EVENT_BUS.post(event);
        assertNotNull(event.getRecipe());
    }

    @Test
    void mixinsAreApplied() {
        // The tconstruct cast must count as fillable by a spout, while the stick must not.
        assertTrue(FillingBySpout.canItemBeFilled(level(), new ItemStack(item("tconstruct:pick_head_cast"))));
        assertFalse(FillingBySpout.canItemBeFilled(level(), new ItemStack(item("minecraft:stick"))));
    }
}
