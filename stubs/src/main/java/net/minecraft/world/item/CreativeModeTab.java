// Stand-in for Minecraft's CreativeModeTab: an icon, a title and the items it lists.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(Supplier<ItemStack> icon, Component title, Supplier<List<ItemStack>> items) {
    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private Component title = Component.m_237119_();
        private Supplier<List<ItemStack>> items = List::of;

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /**
         * Minecraft's builder takes a generator that pushes items to an output, not a list
         * supplier.
         */
        public Builder displayItems(Supplier<List<ItemStack>> items) {
            this.items = items;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(icon, title, items); }
    }
}
