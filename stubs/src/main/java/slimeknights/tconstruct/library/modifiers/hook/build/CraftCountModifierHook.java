// Stand-in for Tinkers' craft count hook.
package slimeknights.tconstruct.library.modifiers.hook.build;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public interface CraftCountModifierHook {
    int modifyCraftCount(ToolStack tool, ModifierEntry modifier, int amount);
}
