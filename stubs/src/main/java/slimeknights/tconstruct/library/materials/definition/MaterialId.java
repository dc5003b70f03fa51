// Stand-in for Tinkers' MaterialId.
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.resources.ResourceLocation;

public class MaterialId extends ResourceLocation implements MaterialVariantId {
    public MaterialId(String namespace, String path) {
        super(namespace, path);
    }

    public static MaterialId tryParse(String text) {
        ResourceLocation id = ResourceLocation.m_135820_(text);
        return id == null ? null : new MaterialId(id.m_135827_(), id.m_135815_());
    }

    @Override
    public MaterialId getId() { return this; }

    @Override
    public String getVariant() { return ""; }
}
