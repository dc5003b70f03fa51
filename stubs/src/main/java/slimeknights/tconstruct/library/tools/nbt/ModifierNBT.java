// Stand-in for Tinkers' ModifierNBT: a tool's modifiers.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.Iterator;
import java.util.List;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierId;

public record ModifierNBT(List<ModifierEntry> entries) implements Iterable<ModifierEntry> {
    public ModifierEntry getEntry(ModifierId id) {
        return entries.stream().filter(e -> e.getId().equals(id)).findFirst().orElse(ModifierEntry.EMPTY);
    }

    @Override
    public Iterator<ModifierEntry> iterator() { return entries.iterator(); }
}
