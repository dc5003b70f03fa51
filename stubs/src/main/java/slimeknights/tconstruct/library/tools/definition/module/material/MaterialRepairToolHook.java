// Stand-in for Tinkers' MaterialRepairToolHook: a tool repairs with the materials it is made of.
package slimeknights.tconstruct.library.tools.definition.module.material;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public interface MaterialRepairToolHook {
    static boolean canRepairWith(ToolStack tool, MaterialId material) {
        for (MaterialVariant variant : tool.getMaterials()) {
            if (variant.getId().equals(material)) return true;
        }
        return false;
    }

    static float repairAmount(ToolStack tool, MaterialId material) {
        return canRepairWith(tool, material) ? MaterialRegistry.getInstance().getMaterial(material).durability() : 0;
    }
}
