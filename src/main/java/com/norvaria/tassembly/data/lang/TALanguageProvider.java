/*
 * Generates the mod's translation entries for one locale during data generation. The constructor
 * keeps the locale, and addTranslations fills the Chinese table for "zh_cn" and the English table
 * for any other locale. Both tables write the same set of keys through three kinds of call. Plain
 * add calls set single keys. addTemplate and addTemplateZh build "<name>_template" item keys with
 * a localized suffix. addAttr writes a positive and an inverted text for each Create item
 * attribute key.
 */
package com.norvaria.tassembly.data.lang;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class TALanguageProvider extends LanguageProvider {

    /**
     * Kept in a field because the parent class receives the locale but addTranslations still needs
     * it to choose a table.
     */
    private final String locale;

    public TALanguageProvider(PackOutput output, String locale) {
        super(output, "tassembly", locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // Exact, case-sensitive match: any other string, including "zh_tw" or null, falls through
        // to the English entries.
        if ("zh_cn".equals(locale)) {
            addZh();
        } else {
            addEn();
        }
    }

    private void addEn() {
        add("itemGroup.tassembly", "Tinkers' Assembly");
        add("item.tassembly.incomplete_tool", "Unknown Incomplete Tool");
        // The %s is a format placeholder filled with a name; for example, an argument of "Pickaxe"
        // reads "Incomplete Pickaxe".
        add("item.tassembly.incomplete_tool.named", "Incomplete %s");

        // Each call writes one key; for example, "hand_axe" gives item.tassembly.hand_axe_template
        // = "Hand Axe Assembly Template".
        addTemplate("pickaxe", "Pickaxe");
        addTemplate("sword", "Sword");
        addTemplate("dagger", "Dagger");
        addTemplate("hand_axe", "Hand Axe");
        addTemplate("kama", "Kama");
        addTemplate("pickadze", "Pickadze");
        addTemplate("mattock", "Mattock");
        addTemplate("cleaver", "Cleaver");
        addTemplate("excavator", "Excavator");
        addTemplate("sledge_hammer", "Sledge Hammer");
        addTemplate("vein_hammer", "Vein Hammer");
        addTemplate("scythe", "Scythe");
        addTemplate("broad_axe", "Broad Axe");
        addTemplate("crossbow", "Crossbow");
        addTemplate("longbow", "Longbow");
        addTemplate("javelin", "Javelin");
        addTemplate("fishing_rod", "Fishing Rod");
        addTemplate("arrow", "Arrow");
        addTemplate("shuriken", "Shuriken");
        addTemplate("throwing_axe", "Throwing Axe");
        addTemplate("plate_helmet", "Plate Helmet");
        addTemplate("plate_chestplate", "Plate Chestplate");
        addTemplate("plate_leggings", "Plate Leggings");
        addTemplate("plate_boots", "Plate Boots");

        // item tooltip
        add("tooltip.tassembly.incomplete_tool.target", "Assembling:");
        add("tooltip.tassembly.incomplete_tool.empty_slot", "(empty)");

        // item attribute conditions
        addAttr("tinker_tool", "is %s", "is not %s");
        addAttr("tinker_tool_broken", "is broken %s", "is not broken %s");
        addAttr("tinker_tool_part", "is %s", "is not %s");
        addAttr("tinker_material", "is made of %s", "is not made of %s");
        // Two placeholders, filled in argument order: the part first, then the material.
        addAttr("tinker_tool_material", "part %s is made of %s", "part %s is not made of %s");
        addAttr("tinker_tool_modifier", "has %s modifier", "does not has %s modifier");
        addAttr("meltable", "can be melted", "can not be melted");

        add("jei.tassembly.saw_cutting", "Mechanical Saw Part Cutting");
        add("jei.tassembly.spout_casting", "Spout Casting");
        add("jei.tassembly.spout_casting.cast_reusable", "Reusable cast");
    }

    private void addZh() {
        add("itemGroup.tassembly", "工匠装配");
        add("item.tassembly.incomplete_tool", "未完成的未知工具");
        // Uses the same keys as addEn; a key added to only one table appears only in that
        // language's output.
        add("item.tassembly.incomplete_tool.named", "未完成的%s");

        addTemplateZh("pickaxe", "镐");
        addTemplateZh("sword", "剑");
        addTemplateZh("dagger", "匕首");
        addTemplateZh("hand_axe", "短柄斧");
        addTemplateZh("kama", "短刃镰");
        addTemplateZh("pickadze", "凿石锹");
        addTemplateZh("mattock", "鹤嘴锄");
        addTemplateZh("cleaver", "劈刀");
        addTemplateZh("excavator", "开掘铲");
        addTemplateZh("sledge_hammer", "大锤");
        addTemplateZh("vein_hammer", "脉锤");
        addTemplateZh("scythe", "长镰");
        addTemplateZh("broad_axe", "板斧");
        addTemplateZh("crossbow", "弩");
        addTemplateZh("longbow", "长弓");
        addTemplateZh("javelin", "标枪");
        addTemplateZh("fishing_rod", "钓鱼竿");
        addTemplateZh("arrow", "箭矢");
        addTemplateZh("shuriken", "手里剑");
        addTemplateZh("throwing_axe", "投斧");
        addTemplateZh("plate_helmet", "镶板头盔");
        addTemplateZh("plate_chestplate", "镶板胸甲");
        addTemplateZh("plate_leggings", "镶板护腿");
        addTemplateZh("plate_boots", "镶板靴子");

        // item tooltip
        add("tooltip.tassembly.incomplete_tool.target", "组装中：");
        add("tooltip.tassembly.incomplete_tool.empty_slot", "(空)");

        // item attribute conditions
        addAttr("tinker_tool", "是 %s", "不是 %s");
        addAttr("tinker_tool_broken", "是 损坏的%s", "不是 损坏的%s");
        addAttr("tinker_tool_part", "是 %s", "不是 %s");
        addAttr("tinker_material", "是由 %s 制成的", "不是由 %s 制成的");
        // The placeholder order matches the English text, part first and then material, so both
        // languages take the same arguments.
        addAttr("tinker_tool_material", "第 %s 个部件是由 %s 制成的", "第 %s 个部件不是由 %s 制成的");
        addAttr("tinker_tool_modifier", "有 %s 特性", "没有 %s 特性");
        addAttr("meltable", "可被冶炼炉熔炼", "不可被冶炼炉熔炼");

        add("jei.tassembly.saw_cutting", "动力锯部件切割");
        add("jei.tassembly.spout_casting", "注液器铸造");
        add("jei.tassembly.spout_casting.cast_reusable", "铸模可复用");
    }

    /**
     * Appends "_template" to the name to form the key path, and adds an English suffix after a
     * space.
     */
    private void addTemplate(String name, String display) {
        add("item.tassembly." + name + "_template", display + " Assembly Template");
    }

    private void addTemplateZh(String name, String display) {
        // The Chinese suffix follows the name with no space, so "镐" becomes "镐装配模板".
        add("item.tassembly." + name + "_template", display + "装配模板");
    }

    /**
     * The inverted key is the base key plus ".inverted", so both texts must be given together.
     */
    private void addAttr(String key, String text, String invertedText) {
        add("create.item_attributes." + key, text);
        add("create.item_attributes." + key + ".inverted", invertedText);
    }
}
