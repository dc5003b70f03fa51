// Stand-in for Tinkers' tool item.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition definition;

    public ModifiableItem(Properties properties, ToolDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public ToolDefinition getToolDefinition() { return definition; }
}
