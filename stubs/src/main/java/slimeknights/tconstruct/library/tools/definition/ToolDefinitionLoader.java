// Stand-in for Tinkers' ToolDefinitionLoader.
package slimeknights.tconstruct.library.tools.definition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ToolDefinitionLoader {
    private static final ToolDefinitionLoader INSTANCE = new ToolDefinitionLoader();
    private final List<ToolDefinition> definitions = new ArrayList<>();

    public static ToolDefinitionLoader getInstance() { return INSTANCE; }

    public void register(ToolDefinition definition) { definitions.add(definition); }

    public Collection<ToolDefinition> getRegisteredToolDefinitions() { return definitions; }
}
