/*
 * Shared helpers for the tests. Loading the class runs FMLLoader.start once, so any test that
 * touches a helper, even through a static import, gets a started game first. The helpers look
 * items up by id, build tconstruct parts and finished tools from material names in the tconstruct
 * namespace, and place a stack on a new deployer's depot. They also run one deployer cycle with a
 * held item and capture the mod logger's formatted messages while an action runs.
 */
package com.norvaria.tassembly;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IMaterialItem;

/** The started stand-in game, shared by the tests, with a few shortcuts into it. */
public final class TestGame {
    static {
        // Runs once, when the class is first loaded, before any helper can be used.
        FMLLoader.start();
    }

    private TestGame() {}

    public static Level level() {
        return Minecraft.m_91087_().f_91073_;
    }

    public static Item item(String id) {
        return BuiltInRegistries.f_257033_.getValue(new ResourceLocation(id));
    }

    /** A tconstruct part, cast or repair kit made of a tconstruct material. */
    public static ItemStack made(String item, String material) {
        // Works only for items that implement IMaterialItem; any other id fails the cast with a
        // ClassCastException.
        return ((IMaterialItem) item("tconstruct:" + item)).withMaterial(new MaterialId("tconstruct", material));
    }

    /** A finished tconstruct tool of the given materials, slot by slot. */
    public static ItemStack tool(String tool, String... materials) {
        MaterialNBT.Builder builder = MaterialNBT.builder();
        // The materials keep the order given, which becomes the tool's slot order; the tests pass
        // a pickaxe as head, handle, binding.
        for (String material : materials) builder.add(new MaterialId("tconstruct", material));
        Item item = item("tconstruct:" + tool);
        return ToolStack.createTool(item, ((slimeknights.tconstruct.library.tools.item.IModifiable) item).getToolDefinition(), builder.build()).createStack();
    }

    public static List<String> materials(ItemStack tool) {
        // Returns each material's variant id as text in slot order, for example [tconstruct:iron,
        // tconstruct:wood, tconstruct:copper] for the pickaxe the tests build.
        return ToolStack.from(tool).getMaterials().list().stream().map(m -> m.getVariant().toString()).toList();
    }

    public static DeployerBlockEntity deployer(Level level, ItemStack onDepot) {
        // Every deployer sits at 0, 64, 0; the log line checked in ToolAssemblyTest includes that
        // position.
        DeployerBlockEntity deployer = new DeployerBlockEntity(level, new BlockPos(0, 64, 0));
        deployer.setDepotItem(onDepot);
        return deployer;
    }

    /** Puts the stack in the deployer's hand and runs one cycle. */
    public static boolean deploy(DeployerBlockEntity deployer, ItemStack held) {
        deployer.getPlayer().setMainHandItem(held);
        // The held stack is the very object the caller keeps, so a test can check afterwards that
        // it was used up.
        return deployer.activate();
    }

    /** What the mod logged while the action ran. */
    public static List<String> logOf(Runnable action) {
        List<String> lines = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                // Messages are stored with their placeholders already filled in, so tests can
                // match whole lines.
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // The cast needs TinkersAssembly.LOGGER to be a log4j core Logger, because only that type
        // lets an appender be attached.
        Logger logger = (Logger) TinkersAssembly.LOGGER;
        logger.addAppender(appender);
        try {
            action.run();
        } finally {
            // The removal sits in finally, so an exception or a failed assertion inside the action
            // does not leave the appender collecting messages for later tests.
            logger.removeAppender(appender);
        }
        return lines;
    }
}
