// Stand-in for Tinkers' ToolMaterialHook: the stat type of each material slot.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.List;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public interface ToolMaterialHook {
    static List<MaterialStatsId> stats(ToolDefinition definition) {
        return definition.parts().stream().map(IToolPart::getStatType).toList();
    }
}
