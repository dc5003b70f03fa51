// Stand-in for Create's animated saw in JEI.
package com.simibubi.create.compat.jei.category.animations;

import net.minecraft.client.gui.GuiGraphics;

public class AnimatedSaw {
    public void draw(GuiGraphics graphics, int x, int y) { graphics.draw("saw", x, y); }
}
