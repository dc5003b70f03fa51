// Stand-in for Tinkers' ModifierHooks.
package slimeknights.tconstruct.library.modifiers;

import net.minecraft.resources.ResourceLocation;
import slimeknights.tconstruct.library.modifiers.hook.behavior.RepairFactorModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.CraftCountModifierHook;
import slimeknights.tconstruct.library.module.ModuleHook;

public final class ModifierHooks {
    public static final ModuleHook<CraftCountModifierHook> CRAFT_COUNT =
            new ModuleHook<>(new ResourceLocation("tconstruct", "craft_count"), (tool, entry, amount) -> amount);
    public static final ModuleHook<RepairFactorModifierHook> REPAIR_FACTOR =
            new ModuleHook<>(new ResourceLocation("tconstruct", "repair_factor"), (tool, entry, factor) -> factor);
}
