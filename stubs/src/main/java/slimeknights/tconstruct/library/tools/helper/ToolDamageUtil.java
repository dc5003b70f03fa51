// Stand-in for Tinkers' ToolDamageUtil.
package slimeknights.tconstruct.library.tools.helper;

import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public final class ToolDamageUtil {
    public static void repair(ToolStack tool, int amount) { tool.setDamage(Math.max(0, tool.getDamage() - amount)); }
}
