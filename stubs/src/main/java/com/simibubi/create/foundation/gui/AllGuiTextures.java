// Stand-in for Create's GUI textures.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures {
    JEI_DOWN_ARROW, JEI_SHADOW;

    /**
     * Records its name; draws no texture.
     */
    public void render(GuiGraphics graphics, int x, int y) { graphics.draw(name(), x, y); }
}
