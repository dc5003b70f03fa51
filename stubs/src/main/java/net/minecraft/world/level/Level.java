// Stand-in for Minecraft's Level: its recipes, registries and random source.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;

public class Level {
    public final RandomSource f_46441_;
    private final RecipeManager recipes;
    private final RegistryAccess registries = new RegistryAccess();

    public Level(RecipeManager recipes, RandomSource random) {
        this.recipes = recipes;
        this.f_46441_ = random;
    }

    public RecipeManager m_7465_() { return recipes; }

    public RegistryAccess m_9598_() { return registries; }
}
