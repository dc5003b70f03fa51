package com.norvaria.tassembly.mixin;

import com.norvaria.tassembly.TinkersAssembly;
import com.norvaria.tassembly.api.IAssemblyResultHandler;
import com.norvaria.tassembly.api.TAssemblyRecipes;
import com.norvaria.tassembly.assembly.ToolAssemblyNBT;
import com.norvaria.tassembly.assembly.ToolBuilder;
import com.norvaria.tassembly.item.IncompleteToolItem;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;

// Single mixin on SequencedAssemblyRecipe for multi-step material accumulation
// and final tool building. Results with a registered TAssemblyRecipes handler
// are delegated to it; otherwise the generic Tinkers tool path is used.
@Mixin(value = SequencedAssemblyRecipe.class, remap = false)
public abstract class SequencedAssemblyRecipeMixin {

    @Accessor("transitionalItem")
    abstract ProcessingOutput tassembly$getTransitionalItem();

    @Invoker("getStep")
    abstract int tassembly$getStep(ItemStack stack);

    /**
     * Runs at RETURN on the stack that advance produced. A registered handler replaces that stack
     * entirely.
     */
    @Inject(method = "advance", at = @At("RETURN"), cancellable = true)
    private void tassembly$accumulateMaterials(ItemStack input, CallbackInfoReturnable<ItemStack> cir) {
        ItemStack result = cir.getReturnValue();

        IAssemblyResultHandler handler = TAssemblyRecipes.findHandler(result);
        if (handler != null) {
            // The step is read from the input, so it is the step before advancing.
            cir.setReturnValue(handler.onAdvance(input, result, tassembly$getStep(input)));
            return;
        }

        // Generic Tinkers tool path.
        if (!(result.m_41720_() instanceof IncompleteToolItem)) return;

        int step = tassembly$getStep(input);
        // Once written, the tool definition id is copied forward from the input. It is taken from
        // the recipe only at step 0, so a stack reaching a later step without one stays without
        // it.
        if (ToolAssemblyNBT.getToolDefinitionId(result) == null) {
            ResourceLocation defFromInput = ToolAssemblyNBT.getToolDefinitionId(input);
            if (defFromInput != null) {
                ToolAssemblyNBT.writeToolDefinition(result, defFromInput);
            } else if (step == 0) {
                tassembly$writeToolDefinition(result);
            }
        }
        // materials so far, plus the pending one, are read from the input and written onto the result
        List<MaterialVariantId> materials = tassembly$readPendingMaterials(input);
        // Pending materials are consumed from the input, so each step adds at most one material.
        ToolAssemblyNBT.writeMaterials(result, materials);
        cir.setReturnValue(result);
    }

    /**
     * Fires just before rollResult on the final step. Cancelling here replaces the rolled result
     * with the assembled product.
     */
    @Inject(method = "advance", at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/processing/sequenced/SequencedAssemblyRecipe;rollResult()Lnet/minecraft/world/item/ItemStack;"),
            cancellable = true)
    private void tassembly$buildToolOnComplete(ItemStack input, CallbackInfoReturnable<ItemStack> cir) {
        ProcessingOutput trans = tassembly$getTransitionalItem();
        IAssemblyResultHandler handler = trans != null ? TAssemblyRecipes.findHandler(trans.getStack()) : null;
        if (handler != null) {
            // Cancelled with an empty result before onComplete runs, so rollResult is skipped even
            // when the product turns out empty.
            cir.setReturnValue(ItemStack.f_41583_);
            List<MaterialVariantId> pending = tassembly$readPendingMaterials(input);
            ItemStack product = handler.onComplete(input, pending);
            if (!product.m_41619_()) cir.setReturnValue(product);
            else TinkersAssembly.LOGGER.error("[TA] onComplete FAILED! handler={}", handler.getClass().getName());
            return;
        }

        // Generic Tinkers tool path.
        if (trans == null || !(trans.getStack().m_41720_() instanceof IncompleteToolItem)) return;

        // Once the transitional item is an incomplete tool, Create's rolled result is never used.
        // An empty result pool or an output that is not IModifiable returns an empty stack.
        cir.setReturnValue(ItemStack.f_41583_);

        SequencedAssemblyRecipe self = (SequencedAssemblyRecipe) (Object) this;
        if (self.resultPool.isEmpty()) return;

        // Only the first result entry counts; its item and count define the built tool.
        ItemStack resultStack = self.resultPool.get(0).getStack();
        Item toolItem = resultStack.m_41720_();
        if (!(toolItem instanceof IModifiable modifiable)) return;
        ToolDefinition definition = modifiable.getToolDefinition();

        List<MaterialVariantId> materials = tassembly$readPendingMaterials(input);
        // The count is at least 1. For example, a result stack with count 0 still builds one tool.
        int count = Math.max(1, resultStack.m_41613_());
        ItemStack tool = ToolBuilder.buildTool(toolItem, definition, materials, count);
        if (!tool.m_41619_()) {
            cir.setReturnValue(tool);
        } else {
            TinkersAssembly.LOGGER.error("[TA] buildTool FAILED! def={} materials={}", definition.getId(), materials);
        }
    }

    @Unique
    private void tassembly$writeToolDefinition(ItemStack result) {
        SequencedAssemblyRecipe self = (SequencedAssemblyRecipe) (Object) this;
        if (self.resultPool.isEmpty()) return;
        ItemStack toolOutput = self.resultPool.get(0).getStack();
        Item toolItem = toolOutput.m_41720_();
        if (!(toolItem instanceof IModifiable modifiable)) return;
        ToolAssemblyNBT.writeToolDefinition(result, modifiable.getToolDefinition().getId());
    }

    // Reads the materials stored on the input and appends its pending material, if known.
    @Unique
    private static List<MaterialVariantId> tassembly$readPendingMaterials(ItemStack input) {
        // The list returned here must be mutable, because the pending material is appended to it.
        List<MaterialVariantId> materials = ToolAssemblyNBT.readMaterials(input);
        MaterialVariantId lastMat = ToolAssemblyNBT.consumePending(input);
        // Null and UNKNOWN_ID are skipped, so a step that captured no material adds nothing.
        if (lastMat != null && !lastMat.equals(IMaterial.UNKNOWN_ID)) {
            materials.add(lastMat);
        }
        return materials;
    }
}
