/*
 * Mod entry point that Forge constructs once at load. It logs startup, hands the mod event bus to
 * the registration helpers, hooks deployer recipe handling onto the game-wide Forge bus, and adds
 * a data-generation listener.
 */
package com.norvaria.tassembly;

import com.norvaria.tassembly.data.DataGenerators;
import com.norvaria.tassembly.deployer.DeployerRecipeHandler;
import com.norvaria.tassembly.registry.TAAttributeTypes;
import com.norvaria.tassembly.registry.TACreativeTabs;
import com.norvaria.tassembly.registry.TAItems;
import com.norvaria.tassembly.registry.TARegistrate;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(TinkersAssembly.MOD_ID)
public class TinkersAssembly {
    public static final String MOD_ID = "tassembly";
    public static final String NAME = "Tinkers' Assembly";

    public static final Logger LOGGER = LogManager.getLogger(NAME);

    public TinkersAssembly() {
        LOGGER.info("{} initializing!", NAME);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        TARegistrate.register(modEventBus);
        TAAttributeTypes.register(modEventBus);
        TACreativeTabs.register();
        TAItems.register();

        // Passing a class rather than an instance registers only its static event handlers, and on
        // the game bus rather than the mod bus.
        MinecraftForge.EVENT_BUS.register(DeployerRecipeHandler.class);

        // Only data generation runs fire this event, so normal game sessions never reach
        // DataGenerators.
        modEventBus.addListener(this::onGatherData);

        LOGGER.info("{} has loaded!", NAME);
    }

    /**
     * Puts a path under the mod's namespace, so "incomplete_tool" becomes
     * tassembly:incomplete_tool.
     */
    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private void onGatherData(GatherDataEvent event) {
        DataGenerators.gatherData(event);
    }
}
