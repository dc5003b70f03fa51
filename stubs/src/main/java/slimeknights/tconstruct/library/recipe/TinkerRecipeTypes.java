// Stand-in for Tinkers' recipe types.
package slimeknights.tconstruct.library.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;
import slimeknights.tconstruct.library.recipe.casting.ICastingRecipe;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipe;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;

public final class TinkerRecipeTypes {
    public static final RegistryObject<RecipeType<MaterialRecipe>> MATERIAL = type("material");
    public static final RegistryObject<RecipeType<MeltingRecipe>> MELTING = type("melting");
    public static final RegistryObject<RecipeType<ICastingRecipe>> CASTING_TABLE = type("casting_table");

    /**
     * Never registered, so get() always succeeds; Forge's RegistryObject throws until its registry
     * fills.
     */
    private static <T extends net.minecraft.world.item.crafting.Recipe<?>> RegistryObject<RecipeType<T>> type(String name) {
        RecipeType<T> type = RecipeType.simple("tconstruct:" + name);
        return new RegistryObject<>(new ResourceLocation("tconstruct", name), () -> type);
    }
}
