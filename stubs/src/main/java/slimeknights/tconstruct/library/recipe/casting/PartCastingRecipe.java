// Stand-in for Tinkers' casting-table part recipe: a cast and a molten fluid give a part of that material.
package slimeknights.tconstruct.library.recipe.casting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public record PartCastingRecipe(ResourceLocation m_6423_, Item cast, boolean isConsumed, Fluid fluid, int amount,
                                IToolPart part, MaterialId material) implements ICastingRecipe, IDisplayableCastingRecipe {
    @Override
    public boolean m_5818_(ICastingContainer container, Level level) {
        return container.getStack().m_41720_() == cast && container.getFluid() == fluid;
    }

    @Override
    public ItemStack m_5874_(ICastingContainer container, RegistryAccess access) { return part.withMaterial(material); }

    @Override
    public RecipeType<?> m_6671_() { return TinkerRecipeTypes.CASTING_TABLE.get(); }

    @Override
    public int getFluidAmount(ICastingContainer container) { return amount; }

    @Override
    public boolean isConsumed(ICastingContainer container) { return isConsumed; }

    @Override
    public boolean hasCast() { return true; }

    @Override
    public List<ItemStack> getCastItems() { return List.of(new ItemStack(cast)); }

    @Override
    public List<FluidStack> getFluids() { return List.of(new FluidStack(fluid, amount)); }

    @Override
    public List<ItemStack> getOutputs() { return List.of(part.withMaterial(material)); }
}
