// Stand-in for Tinkers' ModifierEntry: a modifier and its level on a tool.
package slimeknights.tconstruct.library.modifiers;

import slimeknights.tconstruct.library.module.ModuleHook;

public record ModifierEntry(ModifierId getId, int getLevel) {
    public static final ModifierEntry EMPTY = new ModifierEntry(new ModifierId("tconstruct", "empty"), 0);

    public <T> T getHook(ModuleHook<T> hook) { return ModifierManager.getValue(getId).getHook(hook); }
}
