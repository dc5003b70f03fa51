// Stand-in for Tinkers' MaterialRegistry: the host's materials and their stats.
package slimeknights.tconstruct.library.materials;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import slimeknights.tconstruct.TConstruct;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.tools.stats.HeadMaterialStats;

public final class MaterialRegistry {
    private static final MaterialRegistry INSTANCE = new MaterialRegistry();
    private final Map<MaterialId, Material> materials = new LinkedHashMap<>();

    public static MaterialRegistry getInstance() { return INSTANCE; }

    public static boolean isFullyLoaded() { return TConstruct.loaded; }

    public void register(Material material) { materials.put(material.getIdentifier(), material); }

    /**
     * An unregistered id gives null here, whereas Tinkers returns its unknown material.
     */
    public Material getMaterial(MaterialId id) { return materials.get(id); }

    public Optional<HeadMaterialStats> getMaterialStats(MaterialId id, MaterialStatsId statsId) {
        Material material = materials.get(id);
        // Only head stats exist in this stub; Tinkers returns whatever registered stats type the
        // id names.
        if (material == null || !statsId.equals(HeadMaterialStats.ID) || !material.stats().contains(statsId)) return Optional.empty();
        return Optional.of(new HeadMaterialStats(material.tier(), material.durability()));
    }

    public Collection<IMaterial> getVisibleMaterials() { return List.copyOf(materials.values()); }
}
