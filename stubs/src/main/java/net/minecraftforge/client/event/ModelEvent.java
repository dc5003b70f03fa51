// Stand-in for Forge's ModelEvent.RegisterGeometryLoaders: names are taken in the firing mod's namespace.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent {
        private final Map<ResourceLocation, IGeometryLoader<?>> loaders;
        private final String modid;

        public RegisterGeometryLoaders(Map<ResourceLocation, IGeometryLoader<?>> loaders, String modid) {
            this.loaders = loaders;
            this.modid = modid;
        }

        /**
         * Overwrites a duplicate name; Forge rejects registering the same loader name twice.
         */
        public void register(String name, IGeometryLoader<?> loader) { loaders.put(new ResourceLocation(modid, name), loader); }
    }
}
