package com.norvaria.tassembly.assembly;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.definition.module.material.ToolMaterialHook;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * Every failure yields an empty stack rather than an exception, so callers must check for empty.
 */
public final class ToolBuilder {
    private ToolBuilder() {}

    /**
     * Builds a Tinker Construct tool from a {@link ToolDefinition} and a list of materials, one per
     * required material-stat slot, with a craft count of 1.
     *
     * @return the finished tool item stack, or an empty stack if data is not yet fully loaded or the
     *         materials do not fit the tool definition.
     */
    public static ItemStack buildTool(Item item, ToolDefinition definition, List<MaterialVariantId> materialIds) {
        return buildTool(item, definition, materialIds, 1);
    }

    /**
     * Builds a Tinker Construct tool from a {@link ToolDefinition} and a list of materials, one per
     * required material-stat slot.
     *
     * <p>Each of the tool's modifiers may modify the craft count in turn (see
     * {@link slimeknights.tconstruct.library.modifiers.hook.build.CraftCountModifierHook}).
     * If any modifier cancels the craft (returns a value {@code <= 0}) an empty stack is returned.
     *
     * <p>Returns an empty stack if data is not yet fully loaded or if the material inputs do not
     * satisfy the definition (wrong slot count, blank slot, or a material that does not offer the
     * slot's stats).
     *
     * @return the finished tool item stack, or an empty stack if data is not yet fully loaded or if the tool doesn't fulfill the tool definition.
     */
    public static ItemStack buildTool(Item item, ToolDefinition definition, List<MaterialVariantId> materialIds, int craftCount) {
        // Bail until tool, material, modifier and tag data are loaded.
        if (!definition.isDataLoaded() || !MaterialRegistry.isFullyLoaded() || !ModifierManager.INSTANCE.isDynamicModifiersLoaded() || !TinkerTags.isTagsLoaded()) {
            return ItemStack.f_41583_;
        }

        // Validate inputs against the tool's slot layout. One material per required material-stat
        // slot, no blanks, and each material must offer the stats its slot needs.
        List<MaterialStatsId> required = ToolMaterialHook.stats(definition);
        // Example: a definition with three stat slots needs exactly three ids; two or four give an
        // empty stack.
        if (materialIds.size() != required.size()) {
            return ItemStack.f_41583_;
        }
        for (int i = 0; i < materialIds.size(); i++) {
            MaterialVariantId m = materialIds.get(i);
            if (m == null || m.equals(IMaterial.UNKNOWN_ID)) {
                return ItemStack.f_41583_;
            }
            // Materials are paired with slots by index, so the list order must follow the
            // definition's slot order.
            if (!required.get(i).canUseMaterial(m.getId())) {
                return ItemStack.f_41583_;
            }
        }

        // Build the MaterialNBT and write it onto a fresh ToolStack.
        MaterialNBT.Builder mb = MaterialNBT.builder();
        // Insertion order is kept, giving the same slot order that was checked above.
        materialIds.forEach(mb::add);
        ToolStack tool = ToolStack.createTool(item, definition, mb.build());

        // Each modifier modifies the craft count in turn; any result <= 0 cancels the craft.
        for (ModifierEntry entry : tool.getModifiers()) {
            // Each modifier sees the previous modifier's result. Example: 1 doubled to 2, then set
            // to 0, cancels the craft.
            craftCount = entry.getHook(ModifierHooks.CRAFT_COUNT).modifyCraftCount(tool, entry, craftCount);
            if (craftCount <= 0) {
                return ItemStack.f_41583_;
            }
        }

        // The floor only matters when the tool has no modifiers. A caller-passed count of zero or
        // less then still yields one tool.
        return tool.createStack(Math.max(1, craftCount));
    }
}
