// Stand-in for Mantle's RecipeHelper.
package slimeknights.mantle.recipe.helper;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

public final class RecipeHelper {
    public static <C extends Container, T extends Recipe<C>, R> List<R> getJEIRecipes(RegistryAccess access, RecipeManager manager, RecipeType<T> type, Class<R> clazz) {
        return manager.m_44013_(type).stream().filter(clazz::isInstance).map(clazz::cast).toList();
    }
}
