/*
 * Builds the mod's default creative tab through the shared Registrate, using the dagger template
 * as its icon and a translatable title key.
 */
package com.norvaria.tassembly.registry;

import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/// The creative "tabs"
public class TACreativeTabs {
    public static final RegistryEntry<CreativeModeTab> MAIN = TARegistrate.get()
            .defaultCreativeTab("tassembly", builder -> builder
                    .m_257737_(() -> new ItemStack(TAItems.DAGGER_TEMPLATE.get()))
                    .m_257941_(Component.m_237115_("itemGroup.tassembly")))
            .register();

    /**
     * Empty; calling it only forces this class to load so the tab entry is created.
     */
    public static void register() {
    }
}
