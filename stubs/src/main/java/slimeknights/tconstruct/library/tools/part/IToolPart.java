// Stand-in for Tinkers' IToolPart: a part fills one stat type.
package slimeknights.tconstruct.library.tools.part;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public interface IToolPart extends IMaterialItem {
    MaterialStatsId getStatType();

    default boolean canUseMaterial(MaterialId material) { return getStatType().canUseMaterial(material); }
}
