// Stand-in for Create's SingletonItemAttribute: one condition with no parameters.
package com.simibubi.create.content.logistics.item.filter.attribute;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SingletonItemAttribute implements ItemAttribute {
    private final Type type;
    private final BiPredicate<ItemStack, Level> predicate;
    private final String key;

    public SingletonItemAttribute(Type type, BiPredicate<ItemStack, Level> predicate, String key) {
        this.type = type;
        this.predicate = predicate;
        this.key = key;
    }

    @Override
    public boolean appliesTo(ItemStack stack, Level level) { return predicate.test(stack, level); }

    @Override
    public ItemAttributeType getType() { return type; }

    @Override
    public void save(CompoundTag nbt) { }

    @Override
    public void load(CompoundTag nbt) { }

    @Override
    public String getTranslationKey() { return key; }

    public static class Type implements ItemAttributeType {
        private final SingletonItemAttribute attribute;

        public Type(Function<Type, SingletonItemAttribute> factory) { attribute = factory.apply(this); }

        @Override
        public ItemAttribute createAttribute() { return attribute; }

        @Override
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            return attribute.appliesTo(stack, level) ? List.of(attribute) : List.of();
        }
    }
}
