/*
 * Adds a fallback to the saw's recipe lookup that turns an input into a Tinkers tool part when
 * Create finds no cutting recipe. The part comes from the saw's filter item.
 * MaterialCuttingHandler resolves the input's material and checks the part's cost and the
 * material's mining level, and the part itself must accept the material. If every check passes, a
 * single-use CuttingRecipe is built on the spot and returned in place of the empty result.
 */
package com.norvaria.tassembly.mixin;

import com.norvaria.tassembly.saw.MaterialCuttingHandler;
import com.simibubi.create.content.kinetics.saw.CuttingRecipe;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.part.IToolPart;

@Mixin(value = SawBlockEntity.class, remap = false)
public abstract class SawBlockEntityMixin {

    /**
     * Exposes the saw's filtering behaviour so the hook can read which part the filter selects.
     */
    @Accessor("filtering")
    abstract FilteringBehaviour tassembly$getFiltering();

    /**
     * This runs after the original lookup, so its list can be inspected and, when empty or null,
     * replaced.
     */
    @Inject(method = "getRecipes", at = @At("RETURN"), cancellable = true)
    private void tassembly$addMaterialCutting(CallbackInfoReturnable<List<? extends Recipe<?>>> cir) {
        List<? extends Recipe<?>> existing = cir.getReturnValue();
        if (existing != null && !existing.isEmpty()) return; // a regular cutting recipe already applies; don't override it

        SawBlockEntity self = (SawBlockEntity) (Object) this;
        Level level = self.m_58904_();
        if (level == null) return;

        FilteringBehaviour filtering = tassembly$getFiltering();
        ItemStack filter = filtering.getFilter();
        // The pattern binding gives the filter's IToolPart as part, which the cost check, the
        // material check and createPart all use.
        if (filter.m_41619_() || !(filter.m_41720_() instanceof IToolPart part)) return;
        // only parts whose material cost the handler allows can be cut
        if (!MaterialCuttingHandler.isCostAllowed(part)) return;

        // Only slot 0 of the saw's inventory is looked at as the input.
        ItemStack input = self.inventory.getStackInSlot(0);
        if (input.m_41619_()) return;

        MaterialId material = MaterialCuttingHandler.findMaterial(level, input);
        // Either null or UNKNOWN_ID means no material could be resolved, so no recipe is made.
        if (material == null || material.equals(IMaterial.UNKNOWN_ID)) return;

        // skip materials above the allowed mining level or unusable for this part
        if (!MaterialCuttingHandler.isMiningLevelAllowed(material)) return;
        if (!part.canUseMaterial(material)) return;

        ItemStack out = MaterialCuttingHandler.createPart(part, material);
        // The recipe id depends only on the input item. Two different parts or materials cut from
        // the same item therefore share one id.
        CuttingRecipe recipe = new ProcessingRecipeBuilder<>(
                CuttingRecipe::new,
                input.m_41720_().m_204114_().m_205785_().m_135782_())
                .require(Ingredient.m_43929_(input.m_41720_()))
                .output(MaterialCuttingHandler.SUCCESS_CHANCE, out)
                .duration(50)
                .build();

        // The singleton list stands in for the empty or null list the original lookup returned.
        cir.setReturnValue(Collections.singletonList(recipe));
    }
}
