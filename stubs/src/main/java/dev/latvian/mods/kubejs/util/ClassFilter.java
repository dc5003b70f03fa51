// Stand-in for KubeJS's ClassFilter: scripts may use only the classes it allows.
package dev.latvian.mods.kubejs.util;

import java.util.HashSet;
import java.util.Set;

public class ClassFilter {
    private final Set<String> allowed = new HashSet<>();

    public void allow(String className) { allowed.add(className); }

    public boolean isAllowed(String className) { return allowed.contains(className); }
}
