// Stand-in for Forge's IGeometryBakingContext.
package net.minecraftforge.client.model.geometry;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.Material;

/**
 * Forge's interface has more methods.
 */
public interface IGeometryBakingContext {
    Material getMaterial(String name);

    ItemTransforms getTransforms();

    boolean useAmbientOcclusion();
}
