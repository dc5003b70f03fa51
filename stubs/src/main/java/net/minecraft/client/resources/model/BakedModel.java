// Stand-in for Minecraft's BakedModel (with Forge's getQuads); plain defaults here.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public interface BakedModel {
    default List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) { return List.of(); }

    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType type) { return List.of(); }

    default boolean m_7541_() { return true; }

    default boolean m_7539_() { return false; }

    default boolean m_7547_() { return false; }

    default boolean m_7521_() { return false; }

    default TextureAtlasSprite m_6160_() { return null; }

    default ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }

    default ItemTransforms m_7442_() { return ItemTransforms.f_111786_; }
}
