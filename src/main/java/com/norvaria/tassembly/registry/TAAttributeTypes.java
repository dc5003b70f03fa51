/*
 * Registers the mod's filter attribute types into Create's item attribute type registry under the
 * "tassembly" namespace, using a Forge deferred register. Each static field queues one entry while
 * the class initializes. The entries reach the registry only after register(IEventBus) attaches
 * the deferred register to the mod event bus. Calling that method also initializes the class, so
 * every field has been queued before the bus attachment. The meltable type matches a stack when
 * the recipe manager finds a Tinkers' melting recipe for a melting container built around it.
 */
package com.norvaria.tassembly.registry;

import com.norvaria.tassembly.data.module.SimpleMeltingContainer;
import com.norvaria.tassembly.item.attribute.MaterialAttribute;
import com.norvaria.tassembly.item.attribute.ToolAttribute;
import com.norvaria.tassembly.item.attribute.ToolBrokenAttribute;
import com.norvaria.tassembly.item.attribute.ToolMaterialAttribute;
import com.norvaria.tassembly.item.attribute.ToolModifierAttribute;
import com.norvaria.tassembly.item.attribute.ToolPartAttribute;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;
import com.simibubi.create.content.logistics.item.filter.attribute.SingletonItemAttribute;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;

/**
 * Item attributes for Create's filters.
 */
public class TAAttributeTypes {

    /**
     * Entries can only be added before this is attached to the bus; registering later would miss
     * the registry event.
     */
    private static final DeferredRegister<ItemAttributeType> ATTRIBUTES = DeferredRegister.create(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.m_123023_(), "tassembly");

    /* Create attributes */

    public static final RegistryObject<ItemAttributeType> TOOL = register("tinker_tool", new ToolAttribute.Type());
    /**
     * Each type instance is built eagerly during class initialization, not when the registry event
     * fires.
     */
    public static final RegistryObject<ItemAttributeType> TOOL_BROKEN = register("tinker_tool_broken", new ToolBrokenAttribute.Type());
    public static final RegistryObject<ItemAttributeType> TOOL_PART = register("tinker_tool_part", new ToolPartAttribute.Type());
    public static final RegistryObject<ItemAttributeType> TOOL_MATERIAL = register("tinker_tool_material", new ToolMaterialAttribute.Type());
    public static final RegistryObject<ItemAttributeType> TOOL_MODIFIER = register("tinker_tool_modifier", new ToolModifierAttribute.Type());
    public static final RegistryObject<ItemAttributeType> MATERIAL = register("tinker_material", new MaterialAttribute.Type());

    // Matches items that have a melting recipe
    public static final RegistryObject<ItemAttributeType> MELTABLE = register("meltable", new SingletonItemAttribute.Type(type -> new SingletonItemAttribute(type, (stack, level) ->
            level.m_7465_().m_44015_(TinkerRecipeTypes.MELTING.get(), SimpleMeltingContainer.melting(stack), level).isPresent(),
            "meltable")));

    /* Registration */

    private static RegistryObject<ItemAttributeType> register(String id, ItemAttributeType type) {
        // The supplier hands back the same pre-built instance on every call instead of creating a
        // new one.
        return ATTRIBUTES.register(id, () -> type);
    }

    /**
     * Must be given the mod event bus, not the Forge bus, during mod construction.
     */
    public static void register(IEventBus modEventBus) {
        ATTRIBUTES.register(modEventBus);
    }
}
