// Stand-in for Minecraft's GuiGraphics: records what was drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void draw(String what, int x, int y) { drawn.add(what + "@" + x + "," + y); }
}
