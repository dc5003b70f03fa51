// Stand-in for Minecraft's Ingredient: items or an item tag, read from and written to JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), null);
    }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    public static Ingredient fromJson(JsonObject json) {
        // Reads one object only; Minecraft also accepts arrays.
        if (json.has("tag")) return m_204132_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString())));
        Item item = BuiltInRegistries.f_257033_.getValue(new ResourceLocation(json.get("item").getAsString()));
        // Minecraft throws JsonSyntaxException for an unknown item.
        if (item == null) throw new IllegalArgumentException("Unknown item " + json.get("item"));
        return m_43929_(item);
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && !stack.m_41619_() && (tag != null ? stack.m_204117_(tag) : items.contains(stack.m_41720_()));
    }

    public List<ItemStack> getItems() {
        if (tag == null) return items.stream().map(ItemStack::new).toList();
        return tag.values().stream().map(id -> new ItemStack(BuiltInRegistries.f_257033_.getValue(id))).toList();
    }

    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        // Without a tag only the first item is written; Minecraft writes an array for several
        // values.
        if (tag != null) json.addProperty("tag", tag.location().toString());
        else json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(items.get(0)).toString());
        return json;
    }
}
