// Stand-in for Tinkers' IMaterialItem: an item made of one material, stored under "Material".
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public interface IMaterialItem extends ItemLike {
    default MaterialVariantId getMaterial(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        MaterialVariantId id = tag == null ? null : MaterialVariantId.tryParse(tag.m_128461_("Material"));
        return id == null ? IMaterial.UNKNOWN_ID : id;
    }

    default ItemStack withMaterial(MaterialVariantId material) {
        ItemStack stack = new ItemStack(this);
        stack.m_41784_().m_128359_("Material", material.toString());
        return stack;
    }

    static MaterialVariantId getMaterialFromStack(ItemStack stack) {
        return stack.m_41720_() instanceof IMaterialItem item ? item.getMaterial(stack) : IMaterial.UNKNOWN_ID;
    }
}
