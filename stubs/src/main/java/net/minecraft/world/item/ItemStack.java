// Stand-in for Minecraft's ItemStack: an item, a count and NBT.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /**
     * An unregistered placeholder; Minecraft's empty stacks report the registered air item
     * instead.
     */
    private static final Item AIR = new Item(new Item.Properties());
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? AIR : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? AIR : item; }

    public boolean m_41619_() { return item == AIR || count <= 0; }

    public int m_41613_() { return count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { count -= amount; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public boolean m_204117_(TagKey<Item> key) {
        return !m_41619_() && key.values().contains(BuiltInRegistries.f_257033_.m_7981_(item));
    }

    /**
     * Copies even an empty stack; Minecraft returns the shared empty stack then.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() { return count + " " + item + (tag == null ? "" : tag.toString()); }
}
