// Stand-in for Minecraft's TagKey, with the loaded tags' contents.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<ResourceLocation, List<String>> LOADED = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new TagKey<>(registry.location(), id);
    }

    public static void add(ResourceLocation tag, List<String> values) {
        LOADED.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(values);
    }

    /**
     * Minecraft's TagKey holds no contents; here they come from add, with '#' entries expanding
     * another tag.
     */
    public Set<ResourceLocation> values() {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        for (String value : LOADED.getOrDefault(location, List.of())) {
            if (value.startsWith("#")) {
                out.addAll(new TagKey<T>(registry, new ResourceLocation(value.substring(1))).values());
            } else {
                out.add(new ResourceLocation(value));
            }
        }
        return out;
    }
}
