/*
 * Gives the container-side methods inherited through ICastingContainer fixed defaults (size 0,
 * null stacks, ignored writes, false checks), so an implementer needs to supply only the
 * casting-specific methods.
 */
package com.norvaria.tassembly.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.recipe.casting.ICastingContainer;

public interface ITinkerCastingContainer extends ICastingContainer {

    default int m_6643_() { return 0; }

    default boolean m_7983_() { return false; }

    default ItemStack m_8020_(int index) { return null; }

    default ItemStack m_7407_(int index, int count) { return null; }

    default ItemStack m_8016_(int index) { return null; }

    default void m_6836_(int index, ItemStack stack) {}

    default void m_6596_() {}

    default boolean m_6542_(Player player) { return false; }

    default void m_6211_() {}
}
