// Stand-in for Minecraft's registries: ids to values, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(String id) {
        this.key = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(id));
    }

    public ResourceKey<Registry<T>> m_123023_() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }

    @Override
    public T getValue(ResourceLocation id) { return byId.get(id); }

    public Map<ResourceLocation, T> entries() { return byId; }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
