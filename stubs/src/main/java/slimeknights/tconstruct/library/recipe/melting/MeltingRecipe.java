// Stand-in for Tinkers' melting recipe: an item that melts into a fluid.
package slimeknights.tconstruct.library.recipe.melting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;

public record MeltingRecipe(ResourceLocation m_6423_, Ingredient input, FluidStack output) implements Recipe<IMeltingContainer> {
    @Override
    public boolean m_5818_(IMeltingContainer container, Level level) { return input.test(container.getStack()); }

    @Override
    public ItemStack m_5874_(IMeltingContainer container, RegistryAccess access) { return ItemStack.f_41583_; }

    @Override
    public RecipeType<?> m_6671_() { return TinkerRecipeTypes.MELTING.get(); }
}
