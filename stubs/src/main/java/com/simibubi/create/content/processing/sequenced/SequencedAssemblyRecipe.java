// Stand-in for Create's SequencedAssemblyRecipe: a loop of steps over a transitional item, read from JSON.
package com.simibubi.create.content.processing.sequenced;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.deployer.DeployerApplicationRecipe;
import com.simibubi.create.content.kinetics.saw.CuttingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class SequencedAssemblyRecipe implements Recipe<RecipeWrapper> {
    /**
     * Seeded with 0, so the same series of rolls repeats on every run, unlike Create, which rolls
     * from an unseeded source.
     */
    private static final RandomSource RANDOM = RandomSource.m_216335_(0);
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ProcessingOutput transitionalItem;
    public final List<ProcessingOutput> resultPool;
    private final int loops;
    private final List<ProcessingRecipe<?>> sequence;

    public SequencedAssemblyRecipe(ResourceLocation id, Ingredient ingredient, ProcessingOutput transitionalItem,
                                   List<ProcessingOutput> resultPool, int loops, List<ProcessingRecipe<?>> sequence) {
        this.id = id;
        this.ingredient = ingredient;
        this.transitionalItem = transitionalItem;
        this.resultPool = resultPool;
        this.loops = loops;
        this.sequence = sequence;
        sequence.forEach(step -> step.assembly = this);
    }

    public static SequencedAssemblyRecipe fromJson(ResourceLocation id, JsonObject json) {
        List<ProcessingOutput> results = new ArrayList<>();
        json.getAsJsonArray("results").forEach(r -> results.add(ProcessingOutput.fromJson(r.getAsJsonObject())));
        List<ProcessingRecipe<?>> sequence = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("sequence")) {
            JsonObject step = element.getAsJsonObject();
            String type = step.get("type").getAsString();
            // Only "create:cutting" gets its own recipe class, and any other step type is built as
            // a deployer application; Create instead reads each step through the serializer its
            // type names.
            ProcessingRecipeBuilder<? extends ProcessingRecipe<?>> builder = new ProcessingRecipeBuilder<>(
                    type.equals("create:cutting") ? CuttingRecipe::new : DeployerApplicationRecipe::new,
                    new ResourceLocation(id.m_135827_(), id.m_135815_() + "_step_" + sequence.size()));
            step.getAsJsonArray("ingredients").forEach(i -> builder.require(Ingredient.fromJson(i.getAsJsonObject())));
            step.getAsJsonArray("results").forEach(r -> {
                ProcessingOutput out = ProcessingOutput.fromJson(r.getAsJsonObject());
                builder.output(out.getChance(), out.getStack());
            });
            sequence.add(builder.build());
        }
        return new SequencedAssemblyRecipe(id, Ingredient.fromJson(json.getAsJsonObject("ingredient")),
                ProcessingOutput.fromJson(json.getAsJsonObject("transitionalItem")), results,
                json.has("loops") ? json.get("loops").getAsInt() : 1, sequence);
    }

    // The step a stack is at in this recipe, if it is at one.
    public Optional<ProcessingRecipe<?>> currentStep(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("SequencedAssembly")) {
            if (!tag.m_128469_("SequencedAssembly").m_128461_("id").equals(id.toString())) return Optional.empty();
            return Optional.of(sequence.get(getStep(stack) % sequence.size()));
        }
        return ingredient.test(stack) && !sequence.isEmpty() ? Optional.of(sequence.get(0)) : Optional.empty();
    }

    private int getStep(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128469_("SequencedAssembly").m_128451_("Step");
    }

    public ItemStack advance(ItemStack input) {
        int step = getStep(input) + 1;
        int total = sequence.size() * loops;
        if (step >= total) return rollResult();
        ItemStack next = transitionalItem.getStack().m_41777_();
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", id.toString());
        tag.m_128405_("Step", step);
        tag.m_128350_("Progress", step / (float) total);
        next.m_41784_().m_128365_("SequencedAssembly", tag);
        return next;
    }

    private ItemStack rollResult() {
        float total = (float) resultPool.stream().mapToDouble(ProcessingOutput::getChance).sum();
        float roll = RANDOM.m_188501_() * total;
        for (ProcessingOutput output : resultPool) {
            roll -= output.getChance();
            if (roll <= 0) return output.getStack().m_41777_();
        }
        // When no entry's chance brings the roll to zero, this gives the last pool entry, whereas
        // Create gives an empty stack.
        return resultPool.get(resultPool.size() - 1).getStack().m_41777_();
    }

    @Override
    public boolean m_5818_(RecipeWrapper container, Level level) { return currentStep(container.m_8020_(0)).isPresent(); }

    @Override
    public ItemStack m_5874_(RecipeWrapper container, RegistryAccess access) { return rollResult(); }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeType<?> m_6671_() { return AllRecipeTypes.SEQUENCED_ASSEMBLY.getType(); }
}
