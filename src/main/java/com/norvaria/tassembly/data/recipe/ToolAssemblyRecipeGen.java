/*
 * Generates Create sequenced assembly recipes that build each Tinkers' Construct tool from its
 * parts. Each recipe starts from any item in the tool's template tag and turns it into the shared
 * incomplete tool item as the intermediate. It then runs one deployer step per listed part, in
 * order, over a single loop, and outputs the finished tool. Tool and part items are looked up by
 * path in the tconstruct namespace as the recipes are declared, so an unknown path stops
 * generation with an exception. The build overloads fill in a count of 1 and an identity builder
 * operator before reaching create.
 */
package com.norvaria.tassembly.data.recipe;

import com.norvaria.tassembly.data.TATagProvider;
import com.norvaria.tassembly.registry.TAItems;
import com.simibubi.create.api.data.recipe.SequencedAssemblyRecipeGen;
import com.simibubi.create.content.kinetics.deployer.DeployerApplicationRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipeBuilder;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ToolAssemblyRecipeGen extends SequencedAssemblyRecipeGen {

    public ToolAssemblyRecipeGen(PackOutput output) {
        // "tassembly" is the namespace handed to the parent generator.
        super(output, "tassembly");
    }

    /**
     * Resolves a path in the tconstruct namespace; for example, "pick_head" becomes
     * tconstruct:pick_head.
     */
    private static ItemLike ticItem(String path) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tconstruct", path));
        // Throws rather than returning null, so a missing item fails immediately and the message
        // names the path that could not be found.
        if (item == null){
            throw new IllegalStateException("TConstruct item not found: " + path);
        }
        return item;
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        // One intermediate item is shared by every recipe below; each recipe transitions through
        // it while its parts are applied.
        ItemLike inc = TAItems.INCOMPLETE_TOOL.get();
        // Parts are deployed in the order listed, so reordering the arguments reorders the
        // deployer steps.
        build("dagger",TATagProvider.toolTag("dagger"),
                ticItem("dagger"),
                inc,
                ticItem("small_blade"),
                ticItem("tool_handle")
        );
        build("pickaxe",TATagProvider.toolTag("pickaxe"),
                ticItem("pickaxe"),
                inc,
                ticItem("pick_head"),
                ticItem("tool_handle"),
                ticItem("tool_binding")
        );
        // A part may repeat; each occurrence adds its own step, so the sword takes two tool
        // handles in two separate deployments.
        build("sword",TATagProvider.toolTag("sword"),
                ticItem("sword"),
                inc,
                ticItem("small_blade"),
                ticItem("tool_handle"),
                ticItem("tool_handle")
        );
        build("hand_axe",TATagProvider.toolTag("hand_axe"),
                ticItem("hand_axe"),
                inc,
                ticItem("small_axe_head"),
                ticItem("tool_handle"),
                ticItem("tool_binding")
        );
        build("kama",TATagProvider.toolTag("kama"),
                ticItem("kama"),
                inc,
                ticItem("small_blade"),
                ticItem("tool_handle"),
                ticItem("tool_binding")
        );
        build("pickadze",TATagProvider.toolTag("pickadze"),
                ticItem("pickadze"),
                inc,
                ticItem("pick_head"),
                ticItem("tool_handle"),
                ticItem("adze_head")
        );
        build("mattock",TATagProvider.toolTag("mattock"),
                ticItem("mattock"),
                inc,
                ticItem("small_axe_head"),
                ticItem("tool_handle"),
                ticItem("adze_head")
        );
        // Heavier tools list four parts, which gives four deployer steps in one loop.
        build("cleaver",TATagProvider.toolTag("cleaver"),
                ticItem("cleaver"),
                inc,
                ticItem("broad_blade"),
                ticItem("tough_handle"),
                ticItem("tough_handle"),
                ticItem("large_plate")
        );
        build("excavator",TATagProvider.toolTag("excavator"),
                ticItem("excavator"),
                inc,
                ticItem("large_plate"),
                ticItem("tough_handle"),
                ticItem("tough_binding"),
                ticItem("tough_handle")
        );
        build("sledge_hammer",TATagProvider.toolTag("sledge_hammer"),
                ticItem("sledge_hammer"),
                inc,
                ticItem("hammer_head"),
                ticItem("tough_handle"),
                ticItem("large_plate"),
                ticItem("large_plate")
        );
        build("vein_hammer",TATagProvider.toolTag("vein_hammer"),
                ticItem("vein_hammer"),
                inc,
                ticItem("hammer_head"),
                ticItem("tough_handle"),
                ticItem("tough_binding"),
                ticItem("large_plate")
        );
        build("scythe",TATagProvider.toolTag("scythe"),
                ticItem("scythe"),
                inc,
                ticItem("broad_blade"),
                ticItem("tough_handle"),
                ticItem("tough_binding"),
                ticItem("tough_handle")
        );
        build("broad_axe",TATagProvider.toolTag("broad_axe"),
                ticItem("broad_axe"),
                inc,
                ticItem("broad_axe_head"),
                ticItem("tough_handle"),
                ticItem("pick_head"),
                ticItem("tough_binding")
        );
        build("crossbow",TATagProvider.toolTag("crossbow"),
                ticItem("crossbow"),
                inc,
                ticItem("bow_limb"),
                ticItem("bow_grip"),
                ticItem("bowstring")
        );
        build("longbow",TATagProvider.toolTag("longbow"),
                ticItem("longbow"),
                inc,
                ticItem("bow_limb"),
                ticItem("bow_limb"),
                ticItem("bow_grip"),
                ticItem("bowstring")
        );
        build("javelin",TATagProvider.toolTag("javelin"),
                ticItem("javelin"),
                inc,
                ticItem("small_blade"),
                ticItem("tool_handle"),
                ticItem("bow_limb"),
                ticItem("bow_grip")
        );
        build("fishing_rod",TATagProvider.toolTag("fishing_rod"),
                ticItem("fishing_rod"),
                inc,
                ticItem("bow_limb"),
                ticItem("bowstring"),
                ticItem("arrow_head")
        );
        // The number after the output is the stack size produced. Arrow and shuriken yield 4 per
        // assembly and throwing axe yields 2, while calls without a number yield 1.
        build("arrow",TATagProvider.toolTag("arrow"),
                ticItem("arrow"),4,
                inc,
                ticItem("arrow_head"),
                ticItem("arrow_shaft"),
                ticItem("fletching")
        );
        build("shuriken",TATagProvider.toolTag("shuriken"),
                ticItem("shuriken"),4,
                inc,
                ticItem("arrow_head"),
                ticItem("arrow_head")
        );
        build("throwing_axe",TATagProvider.toolTag("throwing_axe"),
                ticItem("throwing_axe"),2,
                inc,
                ticItem("arrow_head"),
                ticItem("arrow_shaft")
        );
        // Armor pieces need only two parts, the plating and then the maille.
        build("plate_helmet",TATagProvider.toolTag("plate_helmet"),
                ticItem("plate_helmet"),
                inc,
                ticItem("helmet_plating"),
                ticItem("maille")
        );
        build("plate_chestplate",TATagProvider.toolTag("plate_chestplate"),
                ticItem("plate_chestplate"),
                inc,
                ticItem("chestplate_plating"),
                ticItem("maille")
        );
        build("plate_leggings",TATagProvider.toolTag("plate_leggings"),
                ticItem("plate_leggings"),
                inc,
                ticItem("leggings_plating"),
                ticItem("maille")
        );
        build("plate_boots",TATagProvider.toolTag("plate_boots"),
                ticItem("plate_boots"),
                inc,
                ticItem("boots_plating"),
                ticItem("maille")
        );
        // Runs the parent's version of this method after every build call above has been made.
        super.m_245200_(consumer);
    }

    /**
     * Count defaults to 1 here, for tools made one at a time.
     */
    private void build(String name,
                       TagKey<Item> templateTag,
                       ItemLike output,
                       ItemLike inc,
                       ItemLike... parts) {
        build(name, templateTag, output, 1, inc, parts);
    }

    private void build(String name,
                       TagKey<Item> templateTag,
                       ItemLike output,
                       int count,
                       ItemLike inc,
                       ItemLike... parts) {
        // The identity operator b -> b leaves the builder as configured by the final overload.
        build(name, b -> b, templateTag, output, count, inc, parts);
    }

    /**
     * The final overload does all the work. The template tag, intermediate, loop count, steps and
     * output are set first, and builderConsumer runs last, so it sees a fully configured builder.
     */
    private void build(String name,
                       UnaryOperator<SequencedAssemblyRecipeBuilder> builderConsumer,
                       TagKey<Item> templateTag,
                       ItemLike output,
                       int count,
                       ItemLike inc,
                       ItemLike... parts) {
        create(name, b -> {
            // An ingredient built from the tag means any item carrying templateTag can start the
            // recipe; loops(1) runs the step sequence once.
            b.require(Ingredient.m_204132_(templateTag))
                    .transitionTo(inc)
                    .loops(1);

            // one deployer step per part, in order
            for (ItemLike part : parts) {
                // One DeployerApplicationRecipe step per part, each requiring that part. For
                // example, the pickaxe's three parts give three steps: pick_head, then
                // tool_handle, then tool_binding.
                b.addStep(DeployerApplicationRecipe::new,
                        rb -> rb.require(part));
            }

            // Stack size comes from the overload chain; for example, arrows get new
            // ItemStack(arrow, 4).
            b.addOutput(new ItemStack(output, count), 1F);
            // Whatever builder the operator returns is what create receives; with the default
            // operator this is b itself.
            return builderConsumer.apply(b);
        });
    }
}
