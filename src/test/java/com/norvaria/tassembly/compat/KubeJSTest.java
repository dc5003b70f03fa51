/*
 * Checks the KubeJS hook. Every script type's class filter lets scripts reach the two item classes
 * but not ToolBuilder. A tool assembly recipe added through TAToolAssemblyRecipeJS into a fresh
 * recipe manager then makes a deployer build a dagger from a small blade and a tool handle.
 */
package com.norvaria.tassembly.compat;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvaria.tassembly.compat.kubejs.TAToolAssemblyRecipeJS;
import com.norvaria.tassembly.item.IncompleteToolItem;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.RecipesEventJS;
import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

import org.junit.jupiter.api.Test;

class KubeJSTest {
    @Test
    void scriptsMayUseTheModsItemClasses() {
        for (ScriptType type : ScriptType.values()) {
            assertTrue(KubeJSPlugin.FILTERS.get(type).isAllowed("com.norvaria.tassembly.item.TemplateAssemblyItem"));
            assertTrue(KubeJSPlugin.FILTERS.get(type).isAllowed("com.norvaria.tassembly.item.IncompleteToolItem"));
            // ToolBuilder must stay out of reach of scripts in every script type.
            assertFalse(KubeJSPlugin.FILTERS.get(type).isAllowed("com.norvaria.tassembly.assembly.ToolBuilder"));
        }
    }

    @Test
    void aScriptedToolAssemblyRecipeBuildsADagger() {
        RecipeManager recipes = new RecipeManager();
        TAToolAssemblyRecipeJS.ToolAssemblyConfig config = new TAToolAssemblyRecipeJS.ToolAssemblyConfig();
        config.template = "tassembly:dagger_template";
        config.parts = new String[]{"tconstruct:small_blade", "tconstruct:tool_handle"};
        config.output = "tconstruct:dagger";
        // Even with loops set to 0, the dagger is complete after a single pass over the two parts.
        config.loops = 0;
        // The recipe lands in the given manager, and the ClientLevel built from that manager is
        // what lets the deployer find it.
        TAToolAssemblyRecipeJS.toolAssembly(new RecipesEventJS(recipes), "test:dagger", config);
        DeployerBlockEntity deployer = deployer(new ClientLevel(recipes, RandomSource.m_216335_(1)), new ItemStack(item("tassembly:dagger_template")));
        assertTrue(deploy(deployer, made("small_blade", "cobalt")));
        assertInstanceOf(IncompleteToolItem.class, deployer.getDepotItem().m_41720_());
        assertTrue(deploy(deployer, made("tool_handle", "wood")));
        assertSame(item("tconstruct:dagger"), deployer.getDepotItem().m_41720_());
        // The materials come out in part order: the cobalt blade, then the wood handle.
        assertEquals(List.of("tconstruct:cobalt", "tconstruct:wood"), materials(deployer.getDepotItem()));
    }
}
