// Stand-in for Tinkers' ModifierManager: the host's modifiers by id.
package slimeknights.tconstruct.library.modifiers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.TextColor;
import slimeknights.tconstruct.TConstruct;

public final class ModifierManager {
    public static final ModifierManager INSTANCE = new ModifierManager();
    private static final Map<ModifierId, Modifier> MODIFIERS = new HashMap<>();

    public static void register(Modifier modifier) { MODIFIERS.put(modifier.getId(), modifier); }

    public static Modifier getValue(ModifierId id) {
        return MODIFIERS.getOrDefault(id, new Modifier(ModifierEntry.EMPTY.getId(), new TextColor(0xFFFFFF), Map.of()));
    }

    public boolean isDynamicModifiersLoaded() { return TConstruct.loaded; }
}
