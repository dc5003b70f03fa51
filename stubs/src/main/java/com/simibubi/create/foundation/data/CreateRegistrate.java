// Stand-in for Create's CreateRegistrate: items and a default creative tab, registered on the registry events.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;

public class CreateRegistrate {
    private final String modid;
    private final Map<ResourceLocation, Map<ResourceLocation, Supplier<?>>> pending = new LinkedHashMap<>();
    private final Map<ResourceLocation, Object> values = new HashMap<>();
    private final List<ItemEntry<?>> items = new ArrayList<>();

    private CreateRegistrate(String modid) { this.modid = modid; }

    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }

    public void registerEventListeners(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, RegisterEvent.class, event -> {
            Registry<Object> registry = event.getRegistry();
            pending.getOrDefault(registry.m_123023_().location(), Map.of())
                    .forEach((id, factory) -> values.put(id, registry.register(id, factory.get())));
        });
    }

    @SuppressWarnings("unchecked")
    private <T> Supplier<T> add(Registry<?> registry, ResourceLocation id, Supplier<T> factory) {
        pending.computeIfAbsent(registry.m_123023_().location(), r -> new LinkedHashMap<>()).put(id, factory);
        return () -> (T) values.get(id);
    }

    public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(new ResourceLocation(modid, name), factory);
    }

    public TabBuilder defaultCreativeTab(String name, Consumer<CreativeModeTab.Builder> config) {
        return new TabBuilder(new ResourceLocation(modid, name), config);
    }

    public class ItemBuilder<T extends Item> {
        private final ResourceLocation id;
        private final Function<Item.Properties, T> factory;
        private UnaryOperator<Item.Properties> properties = p -> p;

        ItemBuilder(ResourceLocation id, Function<Item.Properties, T> factory) {
            this.id = id;
            this.factory = factory;
        }

        /**
         * Ignores its argument and returns the builder unchanged; in Registrate this sets the
         * model generator used in data generation.
         */
        public ItemBuilder<T> model(BiConsumer<Object, Object> model) { return this; }

        /**
         * Replaces any earlier properties function, whereas Registrate chains each call after the
         * previous ones.
         */
        public ItemBuilder<T> properties(UnaryOperator<Item.Properties> properties) {
            this.properties = properties;
            return this;
        }

        public ItemEntry<T> register() {
            ItemEntry<T> entry = new ItemEntry<>(id, add(BuiltInRegistries.f_257033_, id, () -> factory.apply(properties.apply(new Item.Properties()))));
            items.add(entry);
            return entry;
        }
    }

    public class TabBuilder {
        private final ResourceLocation id;
        private final Consumer<CreativeModeTab.Builder> config;

        TabBuilder(ResourceLocation id, Consumer<CreativeModeTab.Builder> config) {
            this.id = id;
            this.config = config;
        }

        public RegistryEntry<CreativeModeTab> register() {
            return new RegistryEntry<>(id, add(BuiltInRegistries.CREATIVE_MODE_TAB, id, () -> {
                CreativeModeTab.Builder builder = new CreativeModeTab.Builder()
                        .displayItems(() -> items.stream().map(e -> new ItemStack(e.get())).toList());
                config.accept(builder);
                return builder.build();
            }));
        }
    }
}
