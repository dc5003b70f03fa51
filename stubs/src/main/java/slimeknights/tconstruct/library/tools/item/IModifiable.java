// Stand-in for Tinkers' IModifiable.
package slimeknights.tconstruct.library.tools.item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public interface IModifiable {
    ToolDefinition getToolDefinition();
}
