// Stand-in for Tinkers' Modifier: a trait with a text colour and, optionally, its own hooks.
package slimeknights.tconstruct.library.modifiers;

import java.util.Map;

import net.minecraft.network.chat.TextColor;
import slimeknights.tconstruct.library.module.ModuleHook;

public record Modifier(ModifierId getId, TextColor getTextColor, Map<ModuleHook<?>, Object> hooks) {
    @SuppressWarnings("unchecked")
    public <T> T getHook(ModuleHook<T> hook) { return (T) hooks.getOrDefault(hook, hook.getDefaultInstance()); }
}
