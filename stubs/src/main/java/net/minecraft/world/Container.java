// Stand-in for Minecraft's Container; every member has a plain default here.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Minecraft declares these methods abstract, so implementers must supply every one there.
 */
public interface Container {
    default int m_6643_() { return 0; }

    default boolean m_7983_() { return true; }

    default ItemStack m_8020_(int index) { return ItemStack.f_41583_; }

    default ItemStack m_7407_(int index, int count) { return ItemStack.f_41583_; }

    default ItemStack m_8016_(int index) { return ItemStack.f_41583_; }

    default void m_6836_(int index, ItemStack stack) { }

    default void m_6596_() { }

    default boolean m_6542_(Player player) { return true; }

    default void m_6211_() { }
}
