// Stand-in for Forge's IForgeRegistry: a registry looked up by id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> extends Iterable<T> {
    T getValue(ResourceLocation id);
}
