/*
 * Declares the mod's items through the shared Registrate instance: one incomplete tool item and a
 * set of template items for Tinkers' tools and plate armor. Each static field registers its item
 * with Registrate while the class initializes. The empty register() method exists so that calling
 * it loads the class and runs those registrations at the intended point in mod setup. Every
 * template uses the same constructor and Registrate defaults, so they differ only by their
 * registry name.
 */
package com.norvaria.tassembly.registry;

import com.norvaria.tassembly.item.IncompleteToolItem;
import com.norvaria.tassembly.item.TemplateAssemblyItem;
import com.tterrag.registrate.util.entry.ItemEntry;

/// Holds our custom items
public class TAItems {
    /**
     * The empty model callback keeps Registrate's data generation from writing a default item
     * model for this item.
     */
    public static final ItemEntry<IncompleteToolItem> INCOMPLETE_TOOL =
            TARegistrate.get()
                    .item("incomplete_tool", IncompleteToolItem::new)
                    .model((ctx, prov) -> {
                    })
                    .properties(p -> p.m_41487_(1))
                    .register();

    /**
     * Each name becomes the registry path under "tassembly", for example
     * "tassembly:sword_template".
     */
    public static final ItemEntry<TemplateAssemblyItem> SWORD_TEMPLATE = template("sword_template");
    /**
     * Also supplies the creative tab icon in TACreativeTabs, which reads it lazily through a
     * supplier.
     */
    public static final ItemEntry<TemplateAssemblyItem> DAGGER_TEMPLATE = template("dagger_template");
    public static final ItemEntry<TemplateAssemblyItem> KAMA_TEMPLATE = template("kama_template");
    public static final ItemEntry<TemplateAssemblyItem> PICKADZE_TEMPLATE = template("pickadze_template");
    public static final ItemEntry<TemplateAssemblyItem> HAND_AXE_TEMPLATE = template("hand_axe_template");
    public static final ItemEntry<TemplateAssemblyItem> MATTOCK_TEMPLATE = template("mattock_template");
    public static final ItemEntry<TemplateAssemblyItem> PICKAXE_TEMPLATE = template("pickaxe_template");
    public static final ItemEntry<TemplateAssemblyItem> SHURIKEN_TEMPLATE = template("shuriken_template");
    public static final ItemEntry<TemplateAssemblyItem> THROWING_AXE_TEMPLATE = template("throwing_axe_template");
    public static final ItemEntry<TemplateAssemblyItem> ARROW_TEMPLATE = template("arrow_template");
    public static final ItemEntry<TemplateAssemblyItem> CROSSBOW_TEMPLATE = template("crossbow_template");
    public static final ItemEntry<TemplateAssemblyItem> FISHING_ROD_TEMPLATE = template("fishing_rod_template");
    public static final ItemEntry<TemplateAssemblyItem> CLEAVER_TEMPLATE = template("cleaver_template");
    public static final ItemEntry<TemplateAssemblyItem> EXCAVATOR_TEMPLATE = template("excavator_template");
    public static final ItemEntry<TemplateAssemblyItem> SLEDGE_HAMMER_TEMPLATE = template("sledge_hammer_template");
    public static final ItemEntry<TemplateAssemblyItem> VEIN_HAMMER_TEMPLATE = template("vein_hammer_template");
    public static final ItemEntry<TemplateAssemblyItem> BROAD_AXE_TEMPLATE = template("broad_axe_template");
    public static final ItemEntry<TemplateAssemblyItem> SCYTHE_TEMPLATE = template("scythe_template");
    public static final ItemEntry<TemplateAssemblyItem> LONGBOW_TEMPLATE = template("longbow_template");
    public static final ItemEntry<TemplateAssemblyItem> JAVELIN_TEMPLATE = template("javelin_template");
    public static final ItemEntry<TemplateAssemblyItem> PLATE_HELMET_TEMPLATE = template("plate_helmet_template");
    public static final ItemEntry<TemplateAssemblyItem> PLATE_CHESTPLATE_TEMPLATE = template("plate_chestplate_template");
    public static final ItemEntry<TemplateAssemblyItem> PLATE_LEGGINGS_TEMPLATE = template("plate_leggings_template");
    public static final ItemEntry<TemplateAssemblyItem> PLATE_BOOTS_TEMPLATE = template("plate_boots_template");

    /**
     * Uses the default Registrate builder, with no custom model or properties, unlike the
     * incomplete tool above.
     */
    private static ItemEntry<TemplateAssemblyItem> template(String name) {
        return TARegistrate.get()
                .item(name, TemplateAssemblyItem::new)
                .register();
    }

    /**
     * Empty by design; the call only triggers class loading so the static entries above get
     * registered.
     */
    public static void register() {
    }
}
