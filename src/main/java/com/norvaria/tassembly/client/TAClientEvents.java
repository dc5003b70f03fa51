/*
 * Client-only mod-bus hook that registers the incomplete-tool geometry loader, so item model JSON
 * naming that loader is baked with IncompleteToolModel.
 */
package com.norvaria.tassembly.client;

import com.norvaria.tassembly.TinkersAssembly;
import com.norvaria.tassembly.client.model.IncompleteToolModel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TinkersAssembly.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class TAClientEvents {
    @SubscribeEvent
    static void registerGeometryLoaders(ModelEvent.RegisterGeometryLoaders event) {
        // The name is namespaced with the mod id, giving tassembly:incomplete_tool.
        event.register("incomplete_tool", IncompleteToolModel.LOADER);
    }
}
