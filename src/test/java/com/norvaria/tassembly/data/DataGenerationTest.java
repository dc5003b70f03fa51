/*
 * Reads the JSON the data run generated, through the test class loader, and checks it against the
 * 24 tool names in ANDESITE and BRASS. Each tool needs a sequenced assembly recipe that starts
 * from its template tag. It also needs a stonecutting recipe that makes 3 templates from an
 * andesite alloy block or a brass block, as the two lists decide. Finally, a templates tag must
 * nest every tool tag, and the English and Chinese language files must hold the same keys.
 */
package com.norvaria.tassembly.data;

import static com.norvaria.tassembly.TestGame.item;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Reads what the build's data run wrote, as the game's data pack. */
class DataGenerationTest {
    private static JsonObject read(String path) throws IOException {
        // A missing resource gives a null stream, which makes the reader fail before any JSON is
        // parsed.
        try (Reader in = new InputStreamReader(DataGenerationTest.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Tools whose templates are cut from andesite alloy blocks; BRASS lists the tools cut from
     * brass blocks.
     */
    private static final List<String> ANDESITE = List.of("sword", "dagger", "hand_axe", "kama", "pickadze", "pickaxe", "mattock",
            "shuriken", "throwing_axe", "arrow", "plate_helmet", "plate_chestplate", "plate_leggings", "plate_boots", "crossbow", "fishing_rod");
    private static final List<String> BRASS = List.of("longbow", "javelin", "cleaver", "excavator", "sledge_hammer", "vein_hammer", "broad_axe", "scythe");

    @Test
    void sequencedAssemblyRecipesFollowThePartOrder() throws IOException {
        // Each recipe takes its tool's template tag and gives the matching tconstruct tool as its
        // first result.
        for (String tool : concat()) {
            JsonObject recipe = read("data/tassembly/recipes/" + tool + ".json");
            assertEquals("create:sequenced_assembly", recipe.get("type").getAsString());
            assertEquals("tassembly:templates/" + tool, recipe.getAsJsonObject("ingredient").get("tag").getAsString());
            assertEquals("tconstruct:" + tool, recipe.getAsJsonArray("results").get(0).getAsJsonObject().get("item").getAsString());
        }
        JsonObject pickaxe = read("data/tassembly/recipes/pickaxe.json");
        // Each step's part is its second ingredient; the first ingredient is the transitional
        // item.
        List<String> parts = pickaxe.getAsJsonArray("sequence").asList().stream()
                .map(s -> s.getAsJsonObject().getAsJsonArray("ingredients").get(1).getAsJsonObject().get("item").getAsString()).toList();
        assertEquals(List.of("tconstruct:pick_head", "tconstruct:tool_handle", "tconstruct:tool_binding"), parts);
        // Arrows come out 4 at a time, throwing axes 2 at a time, and the pickaxe singly.
        assertEquals(4, count(read("data/tassembly/recipes/arrow.json")));
        assertEquals(2, count(read("data/tassembly/recipes/throwing_axe.json")));
        assertEquals(1, count(pickaxe));
    }

    private static int count(JsonObject recipe) {
        JsonObject result = recipe.getAsJsonArray("results").get(0).getAsJsonObject();
        // A result with no count field counts as 1.
        return result.has("count") ? result.get("count").getAsInt() : 1;
    }

    private static List<String> concat() {
        return java.util.stream.Stream.concat(ANDESITE.stream(), BRASS.stream()).toList();
    }

    @Test
    void stonecuttingRecipesCutTemplatesFromCreateBlocks() throws IOException {
        for (String tool : concat()) {
            // Any tool not in ANDESITE is taken to be brass, so a new tool must be added to one of
            // the two lists.
            String block = ANDESITE.contains(tool) ? "andesite_alloy_block" : "brass_block";
            JsonObject recipe = read("data/tassembly/recipes/stonecutting/" + block + "_to_" + tool + "_template.json");
            assertEquals("create:" + block, recipe.getAsJsonObject("ingredient").get("item").getAsString());
            assertEquals("tassembly:" + tool + "_template", recipe.get("result").getAsString());
            assertEquals(3, recipe.get("count").getAsInt());
        }
        // Pins the split at 16 and 8, so a tool that moves between the lists is noticed.
        assertEquals(16, ANDESITE.size());
        assertEquals(8, BRASS.size());
    }

    @Test
    void templateTagsNestEveryToolTag() throws IOException {
        JsonArray values = read("data/tassembly/tags/items/templates.json").getAsJsonArray("values");
        // Both sides are sorted, so the tag's order does not matter, but each tool tag must appear
        // exactly once.
        assertEquals(concat().stream().map(t -> "#tassembly:templates/" + t).sorted().toList(),
                values.asList().stream().map(JsonElement::getAsString).sorted().toList());
        ItemStack template = new ItemStack(item("tassembly:pickaxe_template"));
        assertTrue(template.m_204117_(TATagProvider.TEMPLATES));
        assertTrue(template.m_204117_(TATagProvider.toolTag("pickaxe")));
        assertFalse(template.m_204117_(TATagProvider.toolTag("sword")));
        // The generated representative_items tag has no entries.
        assertEquals(0, read("data/tassembly/tags/items/representative_items.json").getAsJsonArray("values").size());
    }

    @Test
    void languageFilesHoldEachLocalesText() throws IOException {
        Map<String, String> en = strings(read("assets/tassembly/lang/en_us.json"));
        Map<String, String> zh = strings(read("assets/tassembly/lang/zh_cn.json"));
        assertEquals("Pickaxe Assembly Template", en.get("item.tassembly.pickaxe_template"));
        assertEquals("镐装配模板", zh.get("item.tassembly.pickaxe_template"));
        assertEquals("未完成的%s", zh.get("item.tassembly.incomplete_tool.named"));
        assertEquals("part %s is not made of %s", en.get("create.item_attributes.tinker_tool_material.inverted"));
        // Both files must define the same keys, so a new English string needs a Chinese one as
        // well.
        assertEquals(en.keySet(), zh.keySet());
    }

    private static Map<String, String> strings(JsonObject json) {
        // Every value must be a JSON string; getAsString fails on a nested object or array.
        return json.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getAsString()));
    }
}
