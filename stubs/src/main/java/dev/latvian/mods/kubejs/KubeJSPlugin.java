// Stand-in for KubeJS's plugin base, and the loading of the plugins named in kubejs.plugins.txt.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.script.ScriptType;
import dev.latvian.mods.kubejs.util.ClassFilter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class KubeJSPlugin {
    public static final Map<ScriptType, ClassFilter> FILTERS = new EnumMap<>(ScriptType.class);

    public void registerClasses(ScriptType type, ClassFilter filter) { }

    public static void loadPlugins() throws IOException, ReflectiveOperationException {
        for (ScriptType type : ScriptType.values()) FILTERS.put(type, new ClassFilter());
        for (URL url : java.util.Collections.list(KubeJSPlugin.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
            try (InputStream in = url.openStream()) {
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    // Only the first word of a line is used and the rest are ignored, whereas
                    // KubeJS loads the plugin only when the mods named after the class are
                    // present.
                    KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(line.trim().split(" ")[0]).getConstructor().newInstance();
                    FILTERS.forEach(plugin::registerClasses);
                }
            }
        }
    }
}
