package com.norvaria.tassembly.compat.kubejs;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.ScriptType;
import dev.latvian.mods.kubejs.util.ClassFilter;

/**
 * KubeJS plugin for Tinkers' Assembly.
 */
public class TAKubeJSPlugin extends KubeJSPlugin {

    /**
     * Only these two mod classes are added to the script class filter. Any other class needs its
     * own allow entry here.
     */
    @Override
    public void registerClasses(ScriptType type, ClassFilter filter) {
        // Allow scripts to reference the mod's item classes
        filter.allow("com.norvaria.tassembly.item.TemplateAssemblyItem");
        filter.allow("com.norvaria.tassembly.item.IncompleteToolItem");
    }
}
