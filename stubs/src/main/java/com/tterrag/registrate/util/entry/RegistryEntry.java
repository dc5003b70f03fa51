// Stand-in for Registrate's RegistryEntry: a registered value by id.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class RegistryEntry<T> extends RegistryObject<T> {
    public RegistryEntry(ResourceLocation id, Supplier<T> lookup) {
        super(id, lookup);
    }
}
