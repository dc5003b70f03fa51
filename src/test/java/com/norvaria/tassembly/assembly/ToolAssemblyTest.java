/*
 * Tests tool assembly as driven by a Create deployer. Parts deployed onto a template turn it into
 * an IncompleteToolItem, which records the tool definition and the materials added so far, and the
 * last part yields the finished tconstruct tool. Other cases cover a part its slot cannot use and
 * an incomplete tool with no recipe. They also cover result handlers registered through
 * TAssemblyRecipes, which take over the advance and completion steps for the transitional items
 * they claim.
 */
package com.norvaria.tassembly.assembly;

import static com.norvaria.tassembly.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.norvaria.tassembly.api.IAssemblyResultHandler;
import com.norvaria.tassembly.api.TAssemblyRecipes;
import com.norvaria.tassembly.item.IncompleteToolItem;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

class ToolAssemblyTest {
    @Test
    void deployerAssemblesAPickaxeFromItsParts() {
        DeployerBlockEntity deployer = deployer(level(), new ItemStack(item("tassembly:pickaxe_template")));
        // The steps follow the pickaxe recipe's part order: head, then handle, then binding. Each
        // pair gives the part item and its material.
        String[][] steps = {{"pick_head", "iron"}, {"tool_handle", "wood"}, {"tool_binding", "copper"}};
        List<String> soFar = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            ItemStack part = made(steps[i][0], steps[i][1]);
            assertTrue(deploy(deployer, part));
            // The deployer uses up the held part, leaving that stack empty.
            assertTrue(part.m_41619_());
            soFar.add("tconstruct:" + steps[i][1]);
            ItemStack stack = deployer.getDepotItem();
            // Before the last step the depot holds the incomplete tool. After step 0 it records
            // [tconstruct:iron], and after step 1 [tconstruct:iron, tconstruct:wood].
            if (i < steps.length - 1) {
                assertInstanceOf(IncompleteToolItem.class, stack.m_41720_());
                assertEquals(new ResourceLocation("tconstruct:pickaxe"), ToolAssemblyNBT.getToolDefinitionId(stack));
                assertEquals(soFar, ToolAssemblyNBT.readMaterials(stack).stream().map(MaterialVariantId::toString).toList());
            }
        }
        // The final step replaces the incomplete tool with a real pickaxe that carries all three
        // materials in order.
        assertSame(item("tconstruct:pickaxe"), deployer.getDepotItem().m_41720_());
        assertEquals(soFar, materials(deployer.getDepotItem()));
    }

    @Test
    void aPartItsSlotCannotUseBuildsNoTool() {
        DeployerBlockEntity deployer = deployer(level(), new ItemStack(item("tassembly:dagger_template")));
        // The string small blade is accepted as the first step. The wood handle then makes
        // buildTool fail, which shows up in the log, and the depot is left without a dagger.
        assertTrue(deploy(deployer, made("small_blade", "string")));
        List<String> log = logOf(() -> deploy(deployer, made("tool_handle", "wood")));
        assertTrue(log.stream().anyMatch(l -> l.startsWith("[TA] buildTool FAILED! def=tconstruct:dagger")), log::toString);
        assertNotSame(item("tconstruct:dagger"), deployer.getDepotItem().m_41720_());
    }

    @Test
    void anIncompleteToolWithNoRecipeIsLogged() {
        DeployerBlockEntity deployer = deployer(level(), new ItemStack(item("tassembly:incomplete_tool")));
        List<String> log = logOf(() -> assertFalse(deploy(deployer, made("pick_head", "iron"))));
        // A freshly made incomplete tool carries no step or tag, so the message shows step=-1 and
        // an empty tag at the fixed deployer position.
        assertTrue(log.contains("[TA] NO RECIPE at BlockPos[x=0, y=64, z=0] step=-1 tag="), log::toString);
    }

    @Test
    void aRegisteredHandlerTakesOverItsTransitionalItem() {
        // A private recipe manager holds only this recipe, and the ClientLevel built from it
        // further down is what lets the deployer see it.
        RecipeManager recipes = new RecipeManager();
        // Two loops of a single deploying step: the first deploy turns the planks into a stick,
        // and the second deploy finishes the recipe.
        FMLLoader.addRecipe(recipes, new ResourceLocation("test", "stick_assembly"), JsonParser.parseString("""
                {"type": "create:sequenced_assembly", "ingredient": {"item": "minecraft:oak_planks"},
                 "transitionalItem": {"item": "minecraft:stick"}, "loops": 2, "results": [{"item": "minecraft:copper_ingot"}],
                 "sequence": [{"type": "create:deploying", "ingredients": [{"item": "minecraft:stick"}, {"item": "minecraft:iron_ingot"}],
                               "results": [{"item": "minecraft:stick"}]}]}""").getAsJsonObject());
        List<String> calls = new ArrayList<>();
        // Registration is global, so this handler stays active for the tests that run after this
        // one; it claims only sticks.
        TAssemblyRecipes.registerResultHandler(new IAssemblyResultHandler() {
            public boolean canHandle(ItemStack transitional) {
                return transitional.m_41720_() == item("minecraft:stick");
            }

            // Returns the placed stack with a Handled tag set to the new tier, so the test can see
            // that onAdvance shaped the depot item.
            public ItemStack onAdvance(ItemStack transitional, ItemStack placedItem, int newTier) {
                calls.add("advance " + newTier);
                placedItem.m_41784_().m_128405_("Handled", newTier);
                return placedItem;
            }

            public ItemStack onComplete(ItemStack transitional, List<MaterialVariantId> materials) {
                calls.add("complete");
                return new ItemStack(item("minecraft:feather"));
            }
        });
        DeployerBlockEntity deployer = deployer(new ClientLevel(recipes, RandomSource.m_216335_(1)), new ItemStack(item("minecraft:oak_planks")));
        assertTrue(deploy(deployer, new ItemStack(item("minecraft:iron_ingot"))));
        // After the first deploy, the Handled value of 0 shows that the handler was asked to
        // advance to tier 0.
        assertEquals(0, deployer.getDepotItem().m_41783_().m_128451_("Handled"));
        assertTrue(deploy(deployer, new ItemStack(item("minecraft:iron_ingot"))));
        // The second deploy completes the recipe through onComplete, whose feather takes the place
        // of the recipe's copper ingot.
        assertSame(item("minecraft:feather"), deployer.getDepotItem().m_41720_());
        assertEquals(List.of("advance 0", "complete"), calls);
    }

    @Test
    void aFinalStepWithNothingToBuildGivesAnEmptyStack() {
        // Claims string and returns an empty stack from onComplete.
        TAssemblyRecipes.registerResultHandler(new IAssemblyResultHandler() {
            public boolean canHandle(ItemStack transitional) {
                return transitional.m_41720_() == item("minecraft:string");
            }

            public ItemStack onAdvance(ItemStack transitional, ItemStack placedItem, int newTier) {
                return placedItem;
            }

            public ItemStack onComplete(ItemStack transitional, List<MaterialVariantId> materials) {
                return ItemStack.f_41583_;
            }
        });
        // A handler's empty product, and a result that is no Tinkers tool.
        for (String transitional : List.of("minecraft:string", "tassembly:incomplete_tool")) {
            // Each pass loads the recipe with a different transitional item into a fresh manager.
            // In the JSON, %1$s reuses the first argument for the step's ingredient and result,
            // and loops is left out.
            RecipeManager recipes = new RecipeManager();
            FMLLoader.addRecipe(recipes, new ResourceLocation("test", "copper"), JsonParser.parseString("""
                    {"type": "create:sequenced_assembly", "ingredient": {"item": "minecraft:oak_planks"},
                     "transitionalItem": {"item": "%s"}, "results": [{"item": "minecraft:copper_ingot"}],
                     "sequence": [{"type": "create:deploying", "ingredients": [{"item": "%1$s"}, {"item": "minecraft:iron_ingot"}],
                                   "results": [{"item": "%1$s"}]}]}""".formatted(transitional)).getAsJsonObject());
            // Takes the single sequenced assembly recipe just loaded.
            SequencedAssemblyRecipe recipe = recipes.m_44013_(AllRecipeTypes.SEQUENCED_ASSEMBLY.<SequencedAssemblyRecipe>getType()).get(0);
            // Advancing the planks once finishes the only step. Both the handler's empty product
            // and an incomplete tool that builds no tconstruct tool must give an empty stack; the
            // transitional id serves as the failure message.
            assertTrue(recipe.advance(new ItemStack(item("minecraft:oak_planks"))).m_41619_(), transitional);
        }
    }
}
