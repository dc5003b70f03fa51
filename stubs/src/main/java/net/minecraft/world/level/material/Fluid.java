// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;

public class Fluid {
    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.FLUID.m_7981_(this)); }
}
