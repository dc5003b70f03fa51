// Stand-in for Tinkers' repair factor hook.
package slimeknights.tconstruct.library.modifiers.hook.behavior;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public interface RepairFactorModifierHook {
    float getRepairFactor(ToolStack tool, ModifierEntry entry, float factor);
}
