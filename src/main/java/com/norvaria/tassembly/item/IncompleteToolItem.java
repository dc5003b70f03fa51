/*
 * Represents an in-progress item for Create sequenced assembly whose NBT, read through
 * ToolAssemblyNBT, stores a target tool definition id and one material per part slot. The name
 * wraps the name of the first registered IModifiable whose definition id matches. The tooltip
 * lists each part of the matching definition with its stored material or an empty-slot marker. The
 * bar color blends from orange to blue as progress grows. When the id is missing or unresolved,
 * the name and tooltip fall back to the plain behaviour.
 */
package com.norvaria.tassembly.item;

import com.norvaria.tassembly.assembly.ToolAssemblyNBT;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyItem;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import slimeknights.tconstruct.library.client.materials.MaterialTooltipCache;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.definition.ToolDefinitionLoader;
import slimeknights.tconstruct.library.tools.definition.module.material.ToolPartsHook;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.part.IToolPart;

/**
 * 不完整工具物品。
 *
 * nbt 中记录目标工具定义与各零件位的材质。
 */
@ParametersAreNonnullByDefault
public class IncompleteToolItem extends SequencedAssemblyItem {

    public IncompleteToolItem(Properties properties) {
        super(properties);
    }

    /**
     * 显示名：用目标工具名替代默认名。
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        ResourceLocation toolDefId = ToolAssemblyNBT.getToolDefinitionId(stack);
        if (toolDefId != null) {
            Item toolItem = findToolItem(toolDefId);
            if (toolItem != null) {
                // The tool item's key is passed as an argument to the named translation.
                return Component.m_237110_("item.tassembly.incomplete_tool.named",
                    Component.m_237115_(toolItem.m_5524_()));
            }
        }
        // NBT 缺失或找不到工具 Item 时用默认名
        return super.m_7626_(stack);
    }

    /** 找注册的对应工具 Item */
    @Nullable
    private static Item findToolItem(ResourceLocation definitionId) {
        // Every registered item is scanned on each call, and the first match wins.
        for (Item item : BuiltInRegistries.f_257033_) {
            if (item instanceof IModifiable m
                && m.getToolDefinition().getId().equals(definitionId)) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    private static ToolDefinition findDefinition(ResourceLocation id) {
        // This also scans linearly, here over the loader's registered tool definitions.
        for (ToolDefinition def : ToolDefinitionLoader.getInstance().getRegisteredToolDefinitions()) {
            if (def.getId().equals(id)) return def;
        }
        return null;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        ResourceLocation toolDefId = ToolAssemblyNBT.getToolDefinitionId(stack);
        if (toolDefId == null) return;
        ToolDefinition definition = findDefinition(toolDefId);
        // Without a resolved definition that has loaded data, only the default tooltip lines
        // remain.
        if (definition == null || !definition.isDataLoaded()) return;

        List<IToolPart> parts = ToolPartsHook.parts(definition);
        List<MaterialVariantId> materials = ToolAssemblyNBT.readMaterials(stack);

        tooltip.add(Component.m_237119_()); // 空行
        tooltip.add(Component.m_237115_("tooltip.tassembly.incomplete_tool.target")
            .m_130940_(ChatFormatting.GRAY));

        for (int i = 0; i < parts.size(); i++) {
            IToolPart part = parts.get(i);
            // If fewer materials than parts are stored, the remaining parts show as empty; extra
            // stored materials are ignored.
            MaterialVariantId matId = i < materials.size() ? materials.get(i) : null;

            MutableComponent line = Component.m_237113_("  ")
                .m_7220_(Component.m_237115_(part.m_5456_().m_5524_()))
                .m_130946_(": ");

            // UNKNOWN_ID is displayed the same as a missing material.
            if (matId != null && !matId.equals(IMaterial.UNKNOWN_ID)) {
                line.m_7220_(Component.m_237115_(materialKey(matId))
                    .m_130938_(s -> s.m_131148_(
                        MaterialTooltipCache.getColor(matId))));
            } else {
                line.m_7220_(Component.m_237115_("tooltip.tassembly.incomplete_tool.empty_slot")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            }
            tooltip.add(line);
        }
    }

    /**
     * 取材料 variant 的 lang 翻译键。
     */
    private static String materialKey(MaterialVariantId matId) {
        // Builds material., then m_135827_, a dot, and m_135815_ of the base material id; any
        // variant is not part of the key.
        return "material."
            + matId.getId().m_135827_() + "."
            + matId.getId().m_135815_();
    }

    /** 进度条颜色：按进度从橙色渐变到蓝色 */
    @Override
    public int m_142159_(ItemStack stack) {
        float progress = getProgress(stack);
        int orange = 0xFFFF8C00;
        int blue = 0xFF4488FF;
        // Each channel is linearly interpolated. Example: at progress 0.5, r = 255*0.5 + 68*0.5 =
        // 161, g = 140*0.5 + 136*0.5 = 138 and b = 0*0.5 + 255*0.5 = 127, which gives 0xFFA18A7F.
        int r = (int) ((orange >> 16 & 0xFF) * (1.0f - progress) + (blue >> 16 & 0xFF) * progress);
        int g = (int) ((orange >> 8 & 0xFF) * (1.0f - progress) + (blue >> 8 & 0xFF) * progress);
        int b = (int) ((orange & 0xFF) * (1.0f - progress) + (blue & 0xFF) * progress);
        // Alpha is forced to full, and the three channels are packed back into ARGB.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
