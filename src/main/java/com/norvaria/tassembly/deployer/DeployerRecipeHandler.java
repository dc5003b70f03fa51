/*
 * Adds Tinkers' tool operations to Create deployer recipe searches by swapping a tool part or
 * repairing a damaged tool. The handler continues only when slot 0 of the event inventory holds an
 * IModifiable and the deployer's fake player holds a non-empty stack. It tries a part swap first
 * and falls back to repair only when no swap recipe was added. Each path captures a ToolStack
 * built at search time and registers a supplier whose ItemApplicationRecipe has its next result
 * forced to a stack computed later by ToolPartSwapLogic or ToolRepairLogic.
 */
package com.norvaria.tassembly.deployer;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;
import com.simibubi.create.content.kinetics.deployer.DeployerRecipeSearchEvent;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;

/**
 * 监听 {@link DeployerRecipeSearchEvent}，将 TiC 工具操作注入 Deployer 的配方搜索：
 *   • 拿零件换零件
 *   • 用修复材料修复损坏工具
 *
 * 设计要点：
 *   • 同一个事件，同一台 Deployer 一次只能挂接一种操作；塞一个"工具 + 物品" → 单个 ItemApplication 配方，nbt 修改用 {@code enforceNextResult} 实现。
 *   • 配方 ID 取被处理工具物品的注册名。
 */
public class DeployerRecipeHandler {
    /**
     * Swap and repair share this priority without conflict, because one search adds at most one of
     * the two recipes.
     */
    private static final int PRIORITY = 120;

    /**
     * HIGH makes this handler run before normal-priority listeners of the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onDeployerRecipeSearch(DeployerRecipeSearchEvent event) {
        // Only slot 0 is read as the tool being processed; any other inventory slot is ignored.
        ItemStack depot = event.getInventory().m_8020_(0);
        if (!(depot.m_41720_() instanceof IModifiable)) return;

        DeployerBlockEntity be = event.getBlockEntity();
        DeployerFakePlayer player = be.getPlayer();
        if (player == null) return; // 没有执行者时不处理
        ItemStack held = player.m_21205_();
        // With an empty held stack neither a part nor a repair material can be read, so the search
        // is left unchanged.
        if (held.m_41619_()) return;

        // The order matters: when a swap recipe is added, repair is never tried, even if the tool
        // is also damaged.
        if (trySwap(event, depot, held)) return;
        tryRepair(event, depot, held);
    }

    private static boolean trySwap(DeployerRecipeSearchEvent event, ItemStack depot, ItemStack held) {
        if (!(held.m_41720_() instanceof IToolPart part)) return false;

        // This snapshot is captured by the recipe lambda, so the forced result is derived from the
        // tool as it was at search time.
        ToolStack tool = ToolStack.from(depot);
        MaterialVariantId newMat = ToolPartSwapLogic.getPartMaterial(held);
        // A null or UNKNOWN_ID material means the held part carries nothing to swap in.
        if (newMat == null || newMat.equals(IMaterial.UNKNOWN_ID)) return false;

        // part 是 arrowhead/limb/hammerhead 等
        // 找到 index：按零件的 statType 匹配零件位
        int index = ToolPartSwapLogic.findPartIndex(tool, part, newMat);
        // -1 means no slot of the tool's definition has the part's stat type.
        if (index < 0) return false;
        // 跳过材料未变的情况
        if (!ToolPartSwapLogic.hasChange(tool, index, newMat)) return false;

        // The supplier runs later, but tool, index and newMat are already fixed here.
        event.addRecipe(() -> {
            ItemApplicationRecipe r = createDeployerRecipe(
                depot,
                Ingredient.m_43929_(tool.getItem()),
                Ingredient.m_43929_(part)
            );
            // enforceNextResult 接受 Supplier，直接引用 ToolStack 实例即可
            r.enforceNextResult(() -> ToolPartSwapLogic.swapPart(tool, index, newMat));
            return Optional.of(r);
        }, PRIORITY);
        return true;
    }

    private static boolean tryRepair(DeployerRecipeSearchEvent event, ItemStack depot, ItemStack held) {
        ToolStack tool = ToolStack.from(depot);
        // A tool that is neither broken nor damaged has nothing to restore.
        if (!tool.isBroken() && tool.getDamage() == 0) return false;

        // 计算修复量：委派到 ToolRepairLogic
        int repair = ToolRepairLogic.getRepairAmount(tool, held);
        // A zero amount covers a material that cannot repair this tool and a modifier that cancels
        // the repair.
        if (repair <= 0) return false;

        event.addRecipe(() -> {
            ItemApplicationRecipe r = createDeployerRecipe(
                depot,
                Ingredient.m_43929_(tool.getItem()),
                Ingredient.m_43929_(held.m_41720_())
            );
            // The repair amount is computed again from the captured tool and held stack when the
            // result is produced.
            r.enforceNextResult(() -> ToolRepairLogic.repair(tool, held));
            return Optional.of(r);
        }, PRIORITY);
        return true;
    }

    /** 构造一个内存中的 item application 配方 */
    private static ItemApplicationRecipe createDeployerRecipe(ItemStack depot, Ingredient processed, Ingredient held) {
        // The factory binds ITEM_APPLICATION, so the builder yields ItemApplicationRecipe
        // instances that the deployer can run.
        ProcessingRecipeBuilder.ProcessingRecipeFactory<ItemApplicationRecipe> factory =
            params -> new ItemApplicationRecipe(AllRecipeTypes.ITEM_APPLICATION, params);
        // 配方 ID 用被处理物品的注册名
        return new ProcessingRecipeBuilder<>(factory, depot.m_41720_().m_204114_().m_205785_().m_135782_())
                .require(processed)
                .require(held)
                .output(depot.m_41720_())
                .build();
    }
}
