// Stand-in for Tinkers' MaterialRecipeCache: the items that give each material.
package slimeknights.tconstruct.library.recipe.material;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public final class MaterialRecipeCache {
    private static final List<MaterialRecipe> RECIPES = new ArrayList<>();

    public static void register(MaterialRecipe recipe) { RECIPES.add(recipe); }

    public static List<ItemStack> getItems(MaterialVariantId material) {
        return RECIPES.stream().filter(r -> r.material().equals(material)).flatMap(r -> r.getIngredient().getItems().stream()).toList();
    }
}
