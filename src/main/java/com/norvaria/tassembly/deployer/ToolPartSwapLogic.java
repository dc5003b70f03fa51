/*
 * Provides stateless helpers that replace one material slot of a tool with the material carried by
 * a part stack. getPartMaterial reads the new material, findPartIndex picks a slot whose stat type
 * matches the part, hasChange reports whether writing the material would alter that slot, and
 * swapPart applies it. The deployer calls these in that order, and both findPartIndex and swapPart
 * rely on hasChange.
 */
package com.norvaria.tassembly.deployer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.module.material.ToolMaterialHook;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IMaterialItem;
import slimeknights.tconstruct.library.tools.part.IToolPart;

/**
 * 零件换零件的核心逻辑：按零件的 statType 定位工具上的零件位，并用新材质替换。
 * <p>
 * 不依赖 Create Deployer BlockEntity，可独立调用。
 * <p>
 * index 选取语义：
 *   - statType 相同且材质会变化的第一个位置优先；
 *   - 否则取 statType 相同的第一个位置；
 *   - 都不匹配返回 -1，调用方拒绝操作。
 */
public final class ToolPartSwapLogic {
    private ToolPartSwapLogic() {}

    /**
     * 找应替换零件 index
     * @return 匹配 index；找不到返回 -1
     */
    public static int findPartIndex(ToolStack tool, IToolPart part, MaterialVariantId newMaterial) {
        MaterialStatsId targetStat = part.getStatType();
        // Positions in this stat list are used directly as material indices by hasChange and
        // replaceMaterial.
        List<MaterialStatsId> stats = ToolMaterialHook.stats(tool.getDefinition());

        int firstMatch = -1;
        for (int i = 0; i < stats.size(); i++) {
            if (stats.get(i).equals(targetStat)) {
                // Example: stats [head, handle, head] with materials [copper, wood, iron] and a
                // new copper head returns 2, the first head slot that would change; with a new
                // iron head nothing changes, so the result is the first match, 0.
                if (firstMatch == -1) firstMatch = i;
                // 材质有变化的位置优先返回
                if (newMaterial != null && hasChange(tool, i, newMaterial)) return i;
            }
        }
        // Returns -1 when no stat matches.
        return firstMatch;
    }

    @Nullable
    public static MaterialVariantId getPartMaterial(ItemStack partStack) {
        return IMaterialItem.getMaterialFromStack(partStack);
    }

    /** 该 index 当前材质与新材质是否不同 */
    public static boolean hasChange(ToolStack tool, int index, MaterialVariantId newMaterial) {
        MaterialNBT materials = tool.getMaterials();
        // An index past the stored materials counts as a change, so a tool with fewer materials
        // than stats can still have that slot filled.
        if (index >= materials.size()) return true;
        MaterialVariant current = materials.get(index);
        return !current.sameVariant(newMaterial);
    }

    /**
     * 应用零件替换。
     * 返回空 stack 表示"无需执行"（材质无变化）。
     */
    public static ItemStack swapPart(ToolStack tool, int index, MaterialVariantId newMat) {
        // An empty stack signals that nothing needs to be done.
        if (!hasChange(tool, index, newMat)) return ItemStack.f_41583_;
        // replaceMaterial is applied to the result of tool.copy(), not to tool itself.
        ToolStack result = tool.copy();
        result.replaceMaterial(index, newMat);
        return result.createStack();
    }
}
