/*
 * Client model for the transitional tool item that draws nothing itself and instead shows the
 * target tool as built so far. The loader ignores its JSON, and bake keeps only the layer0 sprite,
 * the transforms and the ambient-occlusion flag. On each lookup the baked model's override handler
 * reads the assembly NBT, builds a dummy tool stack carrying the placed materials, and returns
 * that stack's model. Any stack missing the tool id, the materials or a matching tool item falls
 * back to the empty baked model.
 */
package com.norvaria.tassembly.client.model;

import com.norvaria.tassembly.assembly.ToolAssemblyNBT;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.client.model.geometry.IUnbakedGeometry;

import org.jetbrains.annotations.NotNull;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class IncompleteToolModel implements IUnbakedGeometry<IncompleteToolModel> {
    /**
     * No JSON properties are read, so every model using this loader bakes the same way apart from
     * its layer0 texture and transforms.
     */
    public static final IGeometryLoader<IncompleteToolModel> LOADER = IncompleteToolModel::deserialize;

    private static IncompleteToolModel deserialize(JsonObject json, JsonDeserializationContext context) {
        return new IncompleteToolModel();
    }

    @Override
    public BakedModel bake(IGeometryBakingContext owner, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelTransform, ItemOverrides overrides, ResourceLocation modelLocation) {
        // The overrides argument is not used; the baked model always returns the shared
        // OverrideHandler instead.
        return new Baked(
                spriteGetter.apply(owner.getMaterial("layer0")),
                owner.getTransforms(),
                owner.useAmbientOcclusion()
        );
    }

    private record Baked(TextureAtlasSprite particle, ItemTransforms transforms, boolean ao) implements BakedModel {
        @Override
        public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
            // Empty quads in both variants mean the base model is invisible, and only an override
            // result draws anything.
            return List.of();
        }

        @Override
        public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData data, @Nullable RenderType renderType) {
            return List.of();
        }

        @Override
        public boolean m_7541_() {
            return ao;
        }

        @Override
        public boolean m_7539_() {
            return false;
        }

        @Override
        public boolean m_7547_() {
            return false;
        }

        @Override
        public boolean m_7521_() {
            return false;
        }

        @Override
        public TextureAtlasSprite m_6160_() {
            // The layer0 sprite is exposed only here; no quads are built from it.
            return particle;
        }

        @Override
        public ItemOverrides m_7343_() {
            return OverrideHandler.INSTANCE;
        }

        @Override
        public ItemTransforms m_7442_() {
            return transforms;
        }
    }

    private static final class OverrideHandler extends ItemOverrides {
        /**
         * The handler is stateless, so one shared instance serves every baked model.
         */
        static final OverrideHandler INSTANCE = new OverrideHandler();

        // Renders the transitional item as the target tool built from the materials placed so far.
        @Override
        public @NotNull BakedModel m_173464_(BakedModel original, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
            ResourceLocation toolDefId = ToolAssemblyNBT.getToolDefinitionId(stack);
            if (toolDefId == null) {
                return original;
            }

            List<MaterialVariantId> materials = ToolAssemblyNBT.readMaterials(stack);
            // An empty list means nothing has been placed yet, so the bare original model is kept.
            if (materials.isEmpty()) {
                return original;
            }

            Item toolItem = findToolItem(toolDefId);
            if (toolItem == null) {
                return original;
            }

            // The dummy carries only the materials list under tic_materials, with no modifiers or
            // stats. It may hold fewer materials than the finished tool needs, e.g. one material
            // after the first placement of a three-part tool.
            ItemStack dummy = new ItemStack(toolItem);
            CompoundTag tag = dummy.m_41784_();
            ListTag mats = new ListTag();
            for (MaterialVariantId mat : materials) {
                mats.add(StringTag.m_129297_(mat.toString()));
            }
            tag.m_128365_("tic_materials", mats);

            // The level and seed of this lookup are forwarded, but the entity is dropped.
            return Minecraft.m_91087_().m_91291_().m_174264_(dummy, level, null, seed);
        }
    }

    @Nullable
    private static Item findToolItem(ResourceLocation definitionId) {
        // Scans the full item registry on each call and returns the first IModifiable whose
        // definition id matches. If several items share a definition, registry iteration order
        // decides which one is returned.
        for (Item item : BuiltInRegistries.f_257033_) {
            if (item instanceof IModifiable modifiable) {
                if (modifiable.getToolDefinition().getId().equals(definitionId)) {
                    return item;
                }
            }
        }
        return null;
    }
}
