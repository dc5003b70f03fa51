/*
 * Generates item tag data for the mod's templates during data generation. The tag method first
 * creates the representative items tag. Then, for each template in the fixed list from
 * allTemplates, it derives a tool name from the template's id, makes a per-tool tag holding only
 * that template, and nests that tag inside the base templates tag. The public constants and
 * toolTag give other code the same keys that are generated here.
 */
package com.norvaria.tassembly.data;

import com.norvaria.tassembly.registry.TAItems;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Tag provider for Tinkers' Assembly.
 *
 * Provides:
 * - #tassembly:templates → all template items
 * - #tassembly:representative_items → representative material items
 * - #tassembly:templates/{tool} → tool-specific template items
 */
public class TATagProvider extends ItemTagsProvider {

    /**
     * Holds the per-tool template tags instead of listing the items directly; it is filled in the
     * loop below.
     */
    public static final TagKey<Item> TEMPLATES = TagKey.m_203882_(
            Registries.f_256913_,
            new ResourceLocation("tassembly", "templates"));

    public static final TagKey<Item> REPRESENTATIVE_ITEMS = TagKey.m_203882_(
            Registries.f_256913_,
            new ResourceLocation("tassembly", "representative_items"));

    public TATagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider,
                         @Nullable CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                         ExistingFileHelper existingFileHelper) {
        super(output, provider, blockTags, "tassembly", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Representative items tag, created empty
        m_206424_(REPRESENTATIVE_ITEMS);

        // All template items → by tool name
        // templates/{tool} tag contains the single template item for that tool
        List<ItemEntry<?>> templates = allTemplates();
        // The base appender is kept here so that each per-tool tag can be nested into it inside
        // the loop.
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> base = m_206424_(TEMPLATES);

        for (ItemEntry<?> t : templates) {
            // The tool name is the id string with every occurrence of _template removed, so
            // pickaxe_template gives the tag tassembly:templates/pickaxe.
            String toolName = t.getId().m_135815_()
                    .replace("_template", "");
            TagKey<Item> toolTag = TagKey.m_203882_(
                    Registries.f_256913_,
                    new ResourceLocation("tassembly", "templates/" + toolName));

            // Create the tool-specific tag with the template item
            m_206424_(toolTag)
                    .m_255245_(t.get());

            // And add the tool tag into the base templates tag
            base.m_206428_(toolTag);
        }
    }

    @Override
    public String m_6055_() {
        return "Tinkers' Assembly Template Tags";
    }

    /**
     * Fixed list of 24 template entries, 20 for tools and weapons and 4 for armor; a template
     * missing from this list gets no tags.
     */
    private static List<ItemEntry<?>> allTemplates() {
        return List.of(
                // Tools and weapons
                TAItems.PICKAXE_TEMPLATE, TAItems.SWORD_TEMPLATE, TAItems.DAGGER_TEMPLATE,
                TAItems.HAND_AXE_TEMPLATE, TAItems.KAMA_TEMPLATE, TAItems.PICKADZE_TEMPLATE,
                TAItems.MATTOCK_TEMPLATE, TAItems.CLEAVER_TEMPLATE, TAItems.EXCAVATOR_TEMPLATE,
                TAItems.SLEDGE_HAMMER_TEMPLATE, TAItems.VEIN_HAMMER_TEMPLATE, TAItems.SCYTHE_TEMPLATE,
                TAItems.BROAD_AXE_TEMPLATE, TAItems.CROSSBOW_TEMPLATE, TAItems.LONGBOW_TEMPLATE,
                TAItems.JAVELIN_TEMPLATE, TAItems.FISHING_ROD_TEMPLATE, TAItems.ARROW_TEMPLATE,
                TAItems.SHURIKEN_TEMPLATE, TAItems.THROWING_AXE_TEMPLATE,
                // Armor
                TAItems.PLATE_HELMET_TEMPLATE, TAItems.PLATE_CHESTPLATE_TEMPLATE,
                TAItems.PLATE_LEGGINGS_TEMPLATE, TAItems.PLATE_BOOTS_TEMPLATE
        );
    }

    /**
     * Get the tag key for a specific tool's templates.
     */
    public static TagKey<Item> toolTag(String toolName) {
        // Builds the key in the same form as the loop above, so toolTag called with pickaxe names
        // the tag generated for the pickaxe template.
        return TagKey.m_203882_(
                Registries.f_256913_,
                new ResourceLocation("tassembly", "templates/" + toolName));
    }
}
