// Stand-in for Tinkers' ToolStack: a tool's item, materials, traits and damage, read from and written to a stack.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ToolStack {
    private final Item item;
    private final ToolDefinition definition;
    private MaterialNBT materials;
    private int damage;

    private ToolStack(Item item, ToolDefinition definition, MaterialNBT materials, int damage) {
        this.item = item;
        this.definition = definition;
        this.materials = materials;
        this.damage = damage;
    }

    public static ToolStack from(ItemStack stack) {
        CompoundTag tag = stack.m_41783_() == null ? new CompoundTag() : stack.m_41783_();
        ToolDefinition definition = stack.m_41720_() instanceof IModifiable m ? m.getToolDefinition() : null;
        return new ToolStack(stack.m_41720_(), definition, MaterialNBT.read(tag.m_128437_("tic_materials", 8)), tag.m_128451_("Damage"));
    }

    public static ToolStack createTool(Item item, ToolDefinition definition, MaterialNBT materials) {
        return new ToolStack(item, definition, materials, 0);
    }

    public ToolStack copy() { return new ToolStack(item, definition, materials, damage); }

    public ItemStack createStack() { return createStack(1); }

    public ItemStack createStack(int count) {
        ItemStack stack = new ItemStack(item, count);
        ListTag list = materials.write();
        stack.m_41784_().m_128365_("tic_materials", list);
        if (damage > 0) stack.m_41784_().m_128405_("Damage", damage);
        return stack;
    }

    public Item getItem() { return item; }

    public ToolDefinition getDefinition() { return definition; }

    public MaterialNBT getMaterials() { return materials; }

    public void replaceMaterial(int index, MaterialVariantId id) { materials = materials.replaceMaterial(index, id); }

    /**
     * This rebuilds the list from material traits on every call, one level per slot whose material
     * has that trait, so two such slots give level 2. Tinkers instead reads the modifier list
     * stored on the tool, which also holds upgrades.
     */
    public ModifierNBT getModifiers() {
        Map<ModifierId, Integer> levels = new LinkedHashMap<>();
        for (MaterialVariant variant : materials) {
            Material material = MaterialRegistry.getInstance().getMaterial(variant.getId());
            if (material != null && material.trait() != null) levels.merge(material.trait(), 1, Integer::sum);
        }
        List<ModifierEntry> entries = new ArrayList<>();
        levels.forEach((id, level) -> entries.add(new ModifierEntry(id, level)));
        return new ModifierNBT(entries);
    }

    public List<ModifierEntry> getModifierList() { return getModifiers().entries(); }

    public int getDamage() { return damage; }

    public void setDamage(int damage) { this.damage = damage; }

    // Durability comes from the material in the first slot.
    public int getMaxDamage() {
        Material first = materials.size() == 0 ? null : MaterialRegistry.getInstance().getMaterial(materials.get(0).getId());
        return first == null ? 0 : first.durability();
    }

    public boolean isBroken() { return definition != null && getMaxDamage() > 0 && damage >= getMaxDamage(); }
}
