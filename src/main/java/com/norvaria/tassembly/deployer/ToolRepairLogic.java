/*
 * Works out how much durability a repair item restores to a tool and applies it. getMaterial
 * resolves a MaterialId from either a repair kit or a material item. getRepairAmount checks the
 * material against the tool, scales the hook's base amount and passes it through each modifier's
 * repair factor. repair calls getRepairAmount again and applies that amount to a copy of the tool.
 */
package com.norvaria.tassembly.deployer;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.definition.module.material.MaterialRepairToolHook;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IMaterialItem;
import slimeknights.tconstruct.library.tools.part.IRepairKitItem;

/**
 * 用修复材料修复损坏工具的核心逻辑。
 */
public final class ToolRepairLogic {
    private ToolRepairLogic() {}

    /**
     * 计算修复量（0 表示不可修复），不改写工具。
     */
    public static int getRepairAmount(ToolStack tool, ItemStack repairStack) {
        MaterialId repairMaterial = getMaterial(repairStack);
        if (repairMaterial == null || !MaterialRepairToolHook.canRepairWith(tool, repairMaterial)) {
            return 0;
        }
        float repairAmount = MaterialRepairToolHook.repairAmount(tool, repairMaterial);
        if (repairAmount <= 0f) return 0;

        if (repairStack.m_41720_() instanceof IRepairKitItem kit) {
            // Example: with a base amount of 90 and a kit amount of 2, the result is 90 * 2 / 3 =
            // 60; a plain material item gives 90 / 3 = 30.
            repairAmount = repairAmount * kit.getRepairAmount() / 3f;
        } else {
            repairAmount /= 3f;
        }
        for (ModifierEntry entry : tool.getModifierList()) {
            // Modifiers apply in list order, and each receives the amount left by the previous
            // one.
            repairAmount = entry.getHook(ModifierHooks.REPAIR_FACTOR)
                .getRepairFactor(tool, entry, repairAmount);
            // Once any modifier brings the amount to zero or below, the repair is refused.
            if (repairAmount <= 0f) return 0;
        }
        // The amount is truncated with a floor of 1, so 0.4 becomes 1 and 30.9 becomes 30.
        return Math.max(1, (int) repairAmount);
    }

    /**
     * 执行修复，返回新工具 ItemStack；不可修复返回 EMPTY
     */
    public static ItemStack repair(ToolStack tool, ItemStack repairStack) {
        int amount = getRepairAmount(tool, repairStack);
        if (amount <= 0) return ItemStack.f_41583_;
        ToolStack result = tool.copy();
        ToolDamageUtil.repair(result, amount);
        return result.createStack();
    }

    /** 取修复材料：修复套件取其材料，否则取物品上的材质 */
    private static MaterialId getMaterial(ItemStack stack) {
        if (stack.m_41720_() instanceof IRepairKitItem kit) {
            // A repair kit's material comes from kit.getMaterial, not from the generic material
            // read below.
            return kit.getMaterial(stack).getId();
        }
        MaterialVariantId variant = IMaterialItem.getMaterialFromStack(stack);
        // Returns null when the stack carries no material, which getRepairAmount treats as not
        // repairable.
        return variant != null ? variant.getId() : null;
    }
}
