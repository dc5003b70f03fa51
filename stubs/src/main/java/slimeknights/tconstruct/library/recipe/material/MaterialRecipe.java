// Stand-in for Tinkers' material recipe: an item that gives a material.
package slimeknights.tconstruct.library.recipe.material;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;

public record MaterialRecipe(ResourceLocation m_6423_, Ingredient getIngredient, MaterialVariantId material) implements Recipe<Container> {
    public MaterialVariant getMaterial() { return new MaterialVariant(material); }

    @Override
    public boolean m_5818_(Container container, Level level) { return getIngredient.test(container.m_8020_(0)); }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) { return ItemStack.f_41583_; }

    @Override
    public RecipeType<?> m_6671_() { return TinkerRecipeTypes.MATERIAL.get(); }
}
