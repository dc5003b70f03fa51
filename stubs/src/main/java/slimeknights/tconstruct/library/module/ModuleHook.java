// Stand-in for Tinkers' ModuleHook: a hook with the behaviour modifiers have when they add none.
package slimeknights.tconstruct.library.module;

import net.minecraft.resources.ResourceLocation;

public record ModuleHook<T>(ResourceLocation id, T getDefaultInstance) {
}
