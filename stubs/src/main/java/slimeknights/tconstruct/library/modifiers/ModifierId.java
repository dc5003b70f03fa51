// Stand-in for Tinkers' ModifierId.
package slimeknights.tconstruct.library.modifiers;

import net.minecraft.resources.ResourceLocation;

public class ModifierId extends ResourceLocation {
    public ModifierId(String namespace, String path) {
        super(namespace, path);
    }

    public static ModifierId tryParse(String text) {
        ResourceLocation id = ResourceLocation.m_135820_(text);
        return id == null ? null : new ModifierId(id.m_135827_(), id.m_135815_());
    }
}
