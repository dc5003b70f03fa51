/*
 * Holds the global, ordered list of assembly result handlers. registerResultHandler appends to it,
 * and findHandler walks it in insertion order, returning the first match or null when none accepts
 * the stack.
 */
package com.norvaria.tassembly.api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public final class TAssemblyRecipes {
    private static final List<IAssemblyResultHandler> HANDLERS = new ArrayList<>();

    private TAssemblyRecipes() {}

    /**
     * Register a handler for a custom transitional item.
     */
    public static void registerResultHandler(IAssemblyResultHandler handler) {
        // There is no duplicate check, so a handler added twice is simply consulted twice.
        HANDLERS.add(handler);
    }

    @Nullable
    public static IAssemblyResultHandler findHandler(ItemStack transitional) {
        for (IAssemblyResultHandler h : HANDLERS) {
            if (h.canHandle(transitional)) return h;
        }
        return null;
    }
}
