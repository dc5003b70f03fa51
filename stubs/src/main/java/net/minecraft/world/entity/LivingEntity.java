// Stand-in for Minecraft's LivingEntity: what it holds in its main hand.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    private ItemStack mainHand = ItemStack.f_41583_;

    public ItemStack m_21205_() { return mainHand; }

    public void setMainHandItem(ItemStack stack) { mainHand = stack; }
}
