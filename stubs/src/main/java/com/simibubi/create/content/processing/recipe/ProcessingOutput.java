// Stand-in for Create's ProcessingOutput: a stack and the chance it is given.
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class ProcessingOutput {
    private final ItemStack stack;
    private final float chance;

    public ProcessingOutput(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public ItemStack getStack() { return stack; }

    public float getChance() { return chance; }

    public ItemStack rollOutput(RandomSource random) {
        return chance >= 1 || random.m_188501_() < chance ? stack.m_41777_() : ItemStack.f_41583_;
    }

    /**
     * Writes only the item, count and chance, so any NBT tag on the stack is lost, whereas Create
     * also writes the tag under "nbt"; fromJson likewise reads no tag.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
        if (stack.m_41613_() != 1) json.addProperty("count", stack.m_41613_());
        if (chance != 1) json.addProperty("chance", chance);
        return json;
    }

    public static ProcessingOutput fromJson(JsonObject json) {
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        return new ProcessingOutput(new ItemStack(BuiltInRegistries.f_257033_.getValue(id), count),
                json.has("chance") ? json.get("chance").getAsFloat() : 1);
    }
}
