/*
 * Tests what a deployer does to a finished tconstruct tool on its depot. A held part of a new
 * material replaces that slot's material, while a part with the current material, or one that fits
 * no slot, gives no recipe. Repair materials and repair kits lower the damage of a worn or broken
 * tool. The damaged helper builds the iron, wood and copper pickaxe with a given Damage value.
 */
package com.norvaria.tassembly.deployer;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.tools.nbt.ToolStack;

class DeployerToolingTest {
    private static ItemStack damaged(int damage) {
        ItemStack tool = tool("pickaxe", "iron", "wood", "copper");
        tool.m_41784_().m_128405_("Damage", damage);
        return tool;
    }

    @Test
    void aHeldPartSwapsItsSlotsMaterial() {
        DeployerBlockEntity deployer = deployer(level(), tool("pickaxe", "iron", "wood", "copper"));
        ItemStack head = made("pick_head", "cobalt");
        // A cobalt head swaps only the head slot, and the held part is used up.
        assertTrue(deploy(deployer, head));
        assertEquals(List.of("tconstruct:cobalt", "tconstruct:wood", "tconstruct:copper"), materials(deployer.getDepotItem()));
        assertTrue(head.m_41619_());
        assertTrue(deploy(deployer, made("tool_binding", "iron")));
        assertEquals(List.of("tconstruct:cobalt", "tconstruct:wood", "tconstruct:iron"), materials(deployer.getDepotItem()));
    }

    @Test
    void aPartThatChangesNothingOrFitsNoSlotIsNoSwap() {
        ItemStack pickaxe = tool("pickaxe", "iron", "wood", "copper");
        DeployerBlockEntity deployer = deployer(level(), pickaxe);
        deployer.getPlayer().setMainHandItem(made("pick_head", "iron"));
        // A null from getRecipe means the deployer does nothing. An iron head on an iron head
        // changes nothing, and a bowstring fits no pickaxe slot.
        assertNull(deployer.getRecipe(pickaxe));
        deployer.getPlayer().setMainHandItem(made("bowstring", "string"));
        assertNull(deployer.getRecipe(pickaxe));
    }

    @Test
    void repairMaterialAndKitsRepairADamagedTool() {
        DeployerBlockEntity deployer = deployer(level(), damaged(200));
        assertTrue(deploy(deployer, made("pick_head", "iron")));
        // An iron head repairs 250 / 3 = 83 in integer division, leaving 200 - 83 = 117 damage.
        assertEquals(200 - 250 / 3, ToolStack.from(deployer.getDepotItem()).getDamage());
        deployer.setDepotItem(damaged(200));
        ItemStack kit = made("repair_kit", "iron");
        // A kit repairs twice as much: 250 * 2 / 3 = 166, which leaves 34 damage.
        assertEquals(250 * 2 / 3, ToolRepairLogic.getRepairAmount(ToolStack.from(deployer.getDepotItem()), kit));
        assertTrue(deploy(deployer, kit));
        assertEquals(200 - 250 * 2 / 3, ToolStack.from(deployer.getDepotItem()).getDamage());
        assertTrue(kit.m_41619_());
    }

    @Test
    void aBrokenToolIsRepaired() {
        DeployerBlockEntity deployer = deployer(level(), damaged(250));
        // At a Damage of 250 the pickaxe counts as broken.
        assertTrue(ToolStack.from(deployer.getDepotItem()).isBroken());
        assertTrue(deploy(deployer, made("repair_kit", "wood")));
        assertFalse(ToolStack.from(deployer.getDepotItem()).isBroken());
        // The wood kit repairs 60 * 2 / 3 = 40, which clears the broken state and leaves 210
        // damage.
        assertEquals(250 - 60 * 2 / 3, ToolStack.from(deployer.getDepotItem()).getDamage());
    }

    @Test
    void noRepairForAnUndamagedToolOrAForeignMaterial() {
        ItemStack whole = tool("pickaxe", "iron", "wood", "copper");
        DeployerBlockEntity deployer = deployer(level(), whole);
        deployer.getPlayer().setMainHandItem(made("repair_kit", "iron"));
        // An undamaged tool gets no recipe, even from a matching kit. A cobalt kit and a plain
        // iron ingot give none for this iron, wood and copper pickaxe either.
        assertNull(deployer.getRecipe(whole));
        deployer.getPlayer().setMainHandItem(made("repair_kit", "cobalt"));
        assertNull(deployer.getRecipe(damaged(100)));
        deployer.getPlayer().setMainHandItem(new ItemStack(item("minecraft:iron_ingot")));
        assertNull(deployer.getRecipe(damaged(100)));
    }
}
