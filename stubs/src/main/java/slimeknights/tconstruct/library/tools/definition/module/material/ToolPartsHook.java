// Stand-in for Tinkers' ToolPartsHook.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.List;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public interface ToolPartsHook {
    static List<IToolPart> parts(ToolDefinition definition) { return definition.parts(); }
}
