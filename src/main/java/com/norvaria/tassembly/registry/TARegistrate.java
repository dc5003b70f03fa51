/*
 * Holds the single CreateRegistrate for the "tassembly" namespace that the item and tab classes
 * share; register(IEventBus) hooks its listeners onto the mod bus.
 */
package com.norvaria.tassembly.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraftforge.eventbus.api.IEventBus;

///  The main object for the basic Registry "System"
public class TARegistrate {

    private static final CreateRegistrate INSTANCE = CreateRegistrate.create("tassembly");

    public static CreateRegistrate get() {
        return INSTANCE;
    }

    public static void register(IEventBus modEventBus) {
        INSTANCE.registerEventListeners(modEventBus);
    }
}
