// Stand-in for Forge's DeferredRegister: entries registered when their registry's event fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registryId;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    private DeferredRegister(ResourceLocation registryId, String modid) {
        this.registryId = registryId;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key.location(), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        // A repeated name replaces the earlier supplier here, whereas Forge throws on a duplicate
        // registration.
        entries.put(id, supplier);
        return new RegistryObject<>(id, () -> (I) values.get(id));
    }

    /**
     * A second call adds another listener here, whereas Forge refuses to attach a register to a
     * second bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, RegisterEvent.class, event -> {
            Registry<T> registry = event.getRegistry();
            if (!registry.m_123023_().location().equals(registryId)) return;
            entries.forEach((id, supplier) -> values.put(id, registry.register(id, supplier.get())));
        });
    }
}
