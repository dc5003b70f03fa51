// Stand-in for Tinkers' MaterialTooltipCache: a material's colour and coloured name.
package slimeknights.tconstruct.library.client.materials;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public final class MaterialTooltipCache {
    public static TextColor getColor(MaterialVariantId id) {
        Material material = MaterialRegistry.getInstance().getMaterial(id.getId());
        return new TextColor(material == null ? 0xFFFFFF : material.color());
    }

    public static Component getColoredDisplayName(MaterialVariantId id) {
        return Component.m_237115_("material." + id.getId().m_135827_() + "." + id.getId().m_135815_())
                .m_130938_(s -> s.m_131148_(getColor(id)));
    }
}
