// Stand-in for Minecraft's item models: bakes each item's model JSON (through its geometry loader, if any) and resolves overrides.
package net.minecraft.client.renderer.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ItemRenderer {
    private final Map<Item, BakedModel> models = new HashMap<>();

    // A model of the game's own: an item, drawn with the materials it lists, if any.
    public record ItemModel(Item item, List<String> materials) implements BakedModel {
        @Override
        public ItemOverrides m_7343_() {
            // Minecraft resolves overrides from the model file's predicate list; here only an
            // IModifiable item gets one, which rebuilds the model from the stack's tic_materials
            // string list (NBT type 8).
            return !(item instanceof IModifiable) ? ItemOverrides.f_111734_ : new ItemOverrides() {
                @Override
                public BakedModel m_173464_(BakedModel original, ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
                    CompoundTag tag = stack.m_41783_();
                    if (tag == null) return original;
                    var list = tag.m_128437_("tic_materials", 8);
                    return new ItemModel(item, list.stream().map(t -> ((net.minecraft.nbt.StringTag) t).value()).toList());
                }
            };
        }
    }

    public void bakeModels(Map<ResourceLocation, IGeometryLoader<?>> loaders) {
        BuiltInRegistries.f_257033_.entries().forEach((id, item) -> {
            JsonObject json = readModel(id);
            IGeometryLoader<?> loader = json == null || !json.has("loader") ? null : loaders.get(new ResourceLocation(json.get("loader").getAsString()));
            if (json != null && json.has("loader") && loader == null) throw new IllegalStateException("No geometry loader " + json.get("loader") + " for " + id);
            // An item with no model file gets a plain ItemModel here, where Minecraft would use
            // its missing model.
            models.put(item, loader == null ? new ItemModel(item, List.of())
                    : loader.read(json, null).bake(context(json), null, m -> new TextureAtlasSprite(m.texture()), null, ItemOverrides.f_111734_, id));
        });
    }

    private static JsonObject readModel(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json";
        try (InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static IGeometryBakingContext context(JsonObject json) {
        return new IGeometryBakingContext() {
            public Material getMaterial(String name) {
                JsonObject textures = json.getAsJsonObject("textures");
                return new Material(new ResourceLocation("textures/atlas/blocks.png"), new ResourceLocation(textures.get(name).getAsString()));
            }

            public ItemTransforms getTransforms() { return ItemTransforms.f_111786_; }

            public boolean useAmbientOcclusion() { return !json.has("ambientocclusion") || json.get("ambientocclusion").getAsBoolean(); }
        };
    }

    /**
     * Minecraft falls back to the missing model for an unbaked item or a null override; here the
     * first throws a NullPointerException and the second returns null.
     */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        BakedModel model = models.get(stack.m_41720_());
        return model.m_7343_().m_173464_(model, stack, level instanceof ClientLevel c ? c : null, entity, seed);
    }
}
