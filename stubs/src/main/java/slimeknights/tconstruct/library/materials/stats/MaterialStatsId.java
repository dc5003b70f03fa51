// Stand-in for Tinkers' MaterialStatsId: a kind of stats a material may have.
package slimeknights.tconstruct.library.materials.stats;

import net.minecraft.resources.ResourceLocation;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public class MaterialStatsId extends ResourceLocation {
    public MaterialStatsId(String namespace, String path) {
        super(namespace, path);
    }

    public boolean canUseMaterial(MaterialId id) {
        Material material = MaterialRegistry.getInstance().getMaterial(id);
        return material != null && material.stats().contains(this);
    }
}
