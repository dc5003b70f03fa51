// Stand-in for Tinkers' ToolDefinition: a tool's id and its parts, one per material slot.
package slimeknights.tconstruct.library.tools.definition;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import slimeknights.tconstruct.TConstruct;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public record ToolDefinition(ResourceLocation getId, List<IToolPart> parts) {
    public boolean isDataLoaded() { return TConstruct.loaded; }
}
