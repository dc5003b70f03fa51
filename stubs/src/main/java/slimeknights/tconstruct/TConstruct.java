// Stand-in for Tinkers' Construct's content: its tools, parts, materials, casts, repair kit and recipes.
package slimeknights.tconstruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.recipe.casting.PartCastingRecipe;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipe;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipeCache;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.definition.ToolDefinitionLoader;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.part.IToolPart;
import slimeknights.tconstruct.library.tools.part.PartCastItem;
import slimeknights.tconstruct.library.tools.part.RepairKitItem;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;
import slimeknights.tconstruct.tools.stats.HeadMaterialStats;

public final class TConstruct {
    public static boolean loaded;

    private static final MaterialStatsId HEAD = HeadMaterialStats.ID;
    private static final MaterialStatsId HANDLE = stat("handle");
    private static final MaterialStatsId BINDING = stat("binding");
    private static final MaterialStatsId LIMB = stat("limb");
    private static final MaterialStatsId GRIP = stat("grip");
    private static final MaterialStatsId BOWSTRING = stat("bowstring");
    private static final MaterialStatsId SHAFT = stat("arrow_shaft");
    private static final MaterialStatsId FLETCHING = stat("fletching");
    private static final MaterialStatsId PLATING = stat("plating");
    private static final MaterialStatsId MAILLE = stat("maille");
    private static final Set<MaterialStatsId> METAL = Set.of(HEAD, HANDLE, BINDING, LIMB, PLATING, MAILLE);

    private static final Object[][] PARTS = {
        {"small_blade", HEAD, 2}, {"tool_handle", HANDLE, 1}, {"pick_head", HEAD, 2}, {"tool_binding", BINDING, 1},
        {"small_axe_head", HEAD, 2}, {"adze_head", HEAD, 2}, {"broad_blade", HEAD, 8}, {"tough_handle", HANDLE, 3},
        {"large_plate", HEAD, 4}, {"tough_binding", BINDING, 3}, {"hammer_head", HEAD, 8}, {"broad_axe_head", HEAD, 8},
        {"bow_limb", LIMB, 2}, {"bow_grip", GRIP, 2}, {"bowstring", BOWSTRING, 1}, {"arrow_head", HEAD, 1},
        {"arrow_shaft", SHAFT, 1}, {"fletching", FLETCHING, 1}, {"helmet_plating", PLATING, 3}, {"maille", MAILLE, 2},
        {"chestplate_plating", PLATING, 6}, {"leggings_plating", PLATING, 5}, {"boots_plating", PLATING, 3}};

    private static final String[][] TOOLS = {
        {"dagger", "small_blade", "tool_handle"}, {"pickaxe", "pick_head", "tool_handle", "tool_binding"},
        {"sword", "small_blade", "tool_handle", "tool_handle"}, {"hand_axe", "small_axe_head", "tool_handle", "tool_binding"},
        {"kama", "small_blade", "tool_handle", "tool_binding"}, {"pickadze", "pick_head", "tool_handle", "adze_head"},
        {"mattock", "small_axe_head", "tool_handle", "adze_head"}, {"cleaver", "broad_blade", "tough_handle", "tough_handle", "large_plate"},
        {"excavator", "large_plate", "tough_handle", "tough_binding", "tough_handle"},
        {"sledge_hammer", "hammer_head", "tough_handle", "large_plate", "large_plate"},
        {"vein_hammer", "hammer_head", "tough_handle", "tough_binding", "large_plate"},
        {"scythe", "broad_blade", "tough_handle", "tough_binding", "tough_handle"},
        {"broad_axe", "broad_axe_head", "tough_handle", "pick_head", "tough_binding"}, {"crossbow", "bow_limb", "bow_grip", "bowstring"},
        {"longbow", "bow_limb", "bow_limb", "bow_grip", "bowstring"}, {"javelin", "small_blade", "tool_handle", "bow_limb", "bow_grip"},
        {"fishing_rod", "bow_limb", "bowstring", "arrow_head"}, {"arrow", "arrow_head", "arrow_shaft", "fletching"},
        {"shuriken", "arrow_head", "arrow_head"}, {"throwing_axe", "arrow_head", "arrow_shaft"},
        {"plate_helmet", "helmet_plating", "maille"}, {"plate_chestplate", "chestplate_plating", "maille"},
        {"plate_leggings", "leggings_plating", "maille"}, {"plate_boots", "boots_plating", "maille"}};

    private static MaterialStatsId stat(String name) { return new MaterialStatsId("tconstruct", name); }

    private static ResourceLocation id(String name) { return new ResourceLocation("tconstruct", name); }

    private static <T extends Item> T item(String name, T item) { return BuiltInRegistries.f_257033_.register(id(name), item); }

    /**
     * Materials with their stat types and traits, tool definitions and part recipes are built in
     * code here from the tables above, whereas Tinkers' Construct reads them from JSON in its data
     * packs.
     */
    public static void register(RecipeManager recipes) {
        Map<String, String> lang = new HashMap<>();
        Map<String, IToolPart> parts = new LinkedHashMap<>();
        List<Fluid> fluids = new ArrayList<>();
        material(recipes, lang, "wood", 0x8F6B44, Tiers.WOOD, 60, Set.of(HEAD, HANDLE, BINDING, LIMB, GRIP, SHAFT), "cultivated", "minecraft:oak_planks", fluids);
        material(recipes, lang, "copper", 0xE77C56, Tiers.STONE, 210, METAL, "dense", "minecraft:copper_ingot", fluids);
        material(recipes, lang, "iron", 0xD8D8D8, Tiers.IRON, 250, METAL, "magnetic", "minecraft:iron_ingot", fluids);
        material(recipes, lang, "cobalt", 0x2376DD, Tiers.DIAMOND, 800, METAL, "lightweight", "tconstruct:cobalt_ingot", fluids);
        material(recipes, lang, "string", 0xFFFFFF, Tiers.WOOD, 0, Set.of(BOWSTRING), "stringy", "minecraft:string", fluids);
        material(recipes, lang, "feather", 0xEEEEEE, Tiers.WOOD, 0, Set.of(FLETCHING), null, "minecraft:feather", fluids);
        List<String> single = new ArrayList<>();
        List<String> multi = new ArrayList<>();
        for (Object[] row : PARTS) {
            String name = (String) row[0];
            IToolPart part = item(name, new ToolPartItem(new Item.Properties(), (MaterialStatsId) row[1]));
            parts.put(name, part);
            MaterialCastingLookup.registerItemCost(part, (Integer) row[2]);
            Item cast = item(name + "_cast", new PartCastItem(new Item.Properties()));
            Item sandCast = item(name + "_sand_cast", new PartCastItem(new Item.Properties()));
            multi.add("tconstruct:" + name + "_cast");
            single.add("tconstruct:" + name + "_sand_cast");
            lang.put("item.tconstruct." + name, title(name));
            for (Fluid fluid : fluids) {
                MaterialId material = new MaterialId("tconstruct", BuiltInRegistries.FLUID.m_7981_(fluid).m_135815_().substring(7));
                if (!part.canUseMaterial(material)) continue;
                recipes.add(new PartCastingRecipe(id("casting/" + name + "/" + material.m_135815_()), cast, false, fluid, 90 * (Integer) row[2], part, material));
                recipes.add(new PartCastingRecipe(id("casting/" + name + "/" + material.m_135815_() + "_sand"), sandCast, true, fluid, 90 * (Integer) row[2], part, material));
            }
        }
        TagKey.add(id("casts/single_use"), single);
        TagKey.add(id("casts/multi_use"), multi);
        for (String[] tool : TOOLS) {
            ToolDefinition definition = new ToolDefinition(id(tool[0]), List.of(tool).subList(1, tool.length).stream().map(parts::get).toList());
            ToolDefinitionLoader.getInstance().register(definition);
            item(tool[0], new ModifiableItem(new Item.Properties().m_41487_(1), definition));
            lang.put("item.tconstruct." + tool[0], title(tool[0]));
        }
        item("repair_kit", new RepairKitItem(new Item.Properties()));
        Language.putAll(lang);
    }

    private static void material(RecipeManager recipes, Map<String, String> lang, String name, int color, Tiers tier, int durability,
                                 Set<MaterialStatsId> stats, String trait, String itemId, List<Fluid> fluids) {
        MaterialId id = new MaterialId("tconstruct", name);
        ModifierId traitId = trait == null ? null : new ModifierId("tconstruct", trait);
        MaterialRegistry.getInstance().register(new Material(id, color, tier, durability, stats, traitId));
        if (traitId != null) ModifierManager.register(new Modifier(traitId, new TextColor(color), Map.of()));
        ResourceLocation itemKey = new ResourceLocation(itemId);
        if (BuiltInRegistries.f_257033_.getValue(itemKey) == null) item(itemKey.m_135815_(), new Item(new Item.Properties()));
        Ingredient ingredient = Ingredient.m_43929_(BuiltInRegistries.f_257033_.getValue(itemKey));
        MaterialRecipe recipe = new MaterialRecipe(id("materials/" + name), ingredient, id);
        recipes.add(recipe);
        MaterialRecipeCache.register(recipe);
        if (stats == METAL) {
            Fluid fluid = BuiltInRegistries.FLUID.register(id("molten_" + name), new Fluid());
            fluids.add(fluid);
            recipes.add(new MeltingRecipe(id("melting/" + name), ingredient, new FluidStack(fluid, 90)));
        }
        lang.put("material.tconstruct." + name, title(name));
        if (trait != null) lang.put("modifier.tconstruct." + trait, title(trait));
    }

    /**
     * Display names are made from the id here, so pick_head gives Pick Head, rather than being
     * read from the mod's lang files.
     */
    private static String title(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.split("_")) out.append(out.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }
}
