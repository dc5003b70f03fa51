// Stand-in for Minecraft's TagsProvider: writes data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final String kind;
    protected final Function<T, ResourceLocation> keyOf;
    private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, String kind, Function<T, ResourceLocation> keyOf) {
        this.output = output;
        this.kind = kind;
        this.keyOf = keyOf;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected JsonArray values(TagKey<T> tag) { return tags.computeIfAbsent(tag.location(), t -> new JsonArray()); }

    @Override
    public void run() {
        m_6577_(new HolderLookup.Provider() { });
        tags.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", values);
            output.write("data/" + id.m_135827_() + "/tags/" + kind + "/" + id.m_135815_() + ".json", json);
        });
    }

    public interface TagLookup<T> {
    }

    public static class TagAppender<T> {
        protected final JsonArray values;
        protected final Function<T, ResourceLocation> keyOf;

        TagAppender(JsonArray values, Function<T, ResourceLocation> keyOf) {
            this.values = values;
            this.keyOf = keyOf;
        }

        public TagAppender<T> m_206428_(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }
}
