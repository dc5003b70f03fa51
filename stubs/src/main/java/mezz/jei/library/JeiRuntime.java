// Stand-in for JEI's runtime: calls the plugins, keeps their categories and recipes, lays recipes out.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public static final JeiRuntime INSTANCE = new JeiRuntime();
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    public void load(List<IModPlugin> plugins) {
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipes(this));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType(), category);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> list) {
        if (!categories.containsKey(type)) throw new IllegalArgumentException("No category for " + type.getUid());
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list);
    }

    @Override
    public IJeiHelpers getJeiHelpers() { return this; }

    @Override
    public IGuiHelper getGuiHelper() { return this; }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // Draws a text label naming the ingredient instead of rendering the ingredient itself as
        // JEI does.
        return (graphics, x, y) -> graphics.draw("ingredient " + ingredient, x, y);
    }

    // Lays a recipe out through its category.
    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        // The focus group passed is always empty, so a category never sees a focus here; JEI
        // passes the player's current focuses.
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }, recipe, new mezz.jei.api.recipe.IFocusGroup() { });
        return slots;
    }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<Object> ingredients = new ArrayList<>();
        public IDrawable background;
        private final List<IRecipeSlotRichTooltipCallback> tooltips = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public Slot setBackground(IDrawable background, int xOffset, int yOffset) {
            this.background = background;
            return this;
        }

        @Override
        public Slot addItemStack(ItemStack stack) {
            ingredients.add(stack);
            return this;
        }

        @Override
        public Slot addFluidStack(Fluid fluid, long amount) {
            ingredients.add(new FluidStack(fluid, (int) amount));
            return this;
        }

        @Override
        public Slot addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            tooltips.add(callback);
            return this;
        }

        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            // Each callback gets null for the slot view, where JEI passes the view of the slot
            // being shown.
            tooltips.forEach(t -> t.onRichTooltip(null, lines::add));
            return lines;
        }
    }
}
