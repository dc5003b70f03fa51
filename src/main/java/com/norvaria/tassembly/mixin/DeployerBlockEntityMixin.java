/*
 * Hooks the deployer's recipe lookup at both ends without changing what it returns. Before the
 * lookup, a stack that is an IncompleteToolItem or carries the TEMPLATES tag gets the material of
 * the fake player's main-hand item written onto it through ToolAssemblyNBT. After the lookup, an
 * incomplete tool with no recipe produces a warning naming its assembly step and id.
 */
package com.norvaria.tassembly.mixin;

import com.norvaria.tassembly.TinkersAssembly;
import com.norvaria.tassembly.assembly.ToolAssemblyNBT;
import com.norvaria.tassembly.data.TATagProvider;
import com.norvaria.tassembly.item.IncompleteToolItem;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.part.IMaterialItem;

// When an IncompleteToolItem or a template reaches the deployer's recipe lookup, the
// material held by the deployer is recorded on the stack as pending. A failed lookup
// for an incomplete tool is logged.
@Mixin(value = DeployerBlockEntity.class, remap = false)
public abstract class DeployerBlockEntityMixin {

    /**
     * This runs before getRecipe's own body. It never sets the callback's value, so it only
     * changes the stack, not the recipe chosen.
     */
    @Inject(method = "getRecipe", at = @At("HEAD"))
    private void tassembly$capturePendingMaterial(ItemStack stack, CallbackInfoReturnable<Recipe<? extends Container>> cir) {
        // The method returns early only when both checks fail. A tagged template that is not an
        // IncompleteToolItem still gets a pending material.
        if (!(stack.m_41720_() instanceof IncompleteToolItem) && !stack.m_204117_(TATagProvider.TEMPLATES)) return;
        DeployerBlockEntity self = (DeployerBlockEntity)(Object)this;
        DeployerFakePlayer player = self.getPlayer();
        if (player == null) return;
        ItemStack held = player.m_21205_();
        MaterialVariantId material = IMaterialItem.getMaterialFromStack(held);
        // When the material is UNKNOWN_ID nothing is written, so any pending value already on the
        // stack is left unchanged.
        if (material.equals(IMaterial.UNKNOWN_ID)) return;
        // mirror the material onto the incoming stack so it survives until advance runs.
        ToolAssemblyNBT.writePending(stack, material);
    }

    @Inject(method = "getRecipe", at = @At("RETURN"))
    private void tassembly$diagnoseGetRecipe(ItemStack stack, CallbackInfoReturnable<Recipe<? extends Container>> cir) {
        if (!(stack.m_41720_() instanceof IncompleteToolItem)) return;
        Recipe<?> recipe = cir.getReturnValue();
        // A found recipe needs no diagnosis, so only failed lookups reach the log.
        if (recipe != null) return;
        // The step stays at -1 when there is no SequencedAssembly tag, which tells a missing tag
        // apart from step 0.
        int step = -1;
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("SequencedAssembly")) {
            step = tag.m_128469_("SequencedAssembly").m_128451_("Step");
        }
        // The last placeholder shows the SequencedAssembly id, or "none" when the stack has no tag
        // at all.
        TinkersAssembly.LOGGER.warn("[TA] NO RECIPE at {} step={} tag={}", ((DeployerBlockEntity)(Object)this).m_58899_(), step,
                tag != null ? tag.m_128469_("SequencedAssembly").m_128461_("id") : "none");
    }
}
