// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags that take values directly.
package net.minecraft.data.tags;

import java.util.function.Function;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    protected IntrinsicHolderTagsProvider(PackOutput output, String kind, Function<T, ResourceLocation> keyOf) {
        super(output, kind, keyOf);
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) { return new IntrinsicTagAppender<>(values(tag), keyOf); }

    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        IntrinsicTagAppender(com.google.gson.JsonArray values, Function<T, ResourceLocation> keyOf) {
            super(values, keyOf);
        }

        public IntrinsicTagAppender<T> m_255245_(T value) {
            values.add(keyOf.apply(value).toString());
            return this;
        }

        @Override
        public IntrinsicTagAppender<T> m_206428_(TagKey<T> tag) {
            super.m_206428_(tag);
            return this;
        }
    }
}
