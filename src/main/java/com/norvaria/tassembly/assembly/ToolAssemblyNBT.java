/*
 * Reads and writes assembly progress in a compound under the stack's tag: the target tool
 * definition id, the ordered list of placed material ids, and a single pending material. Reads go
 * through dataTag and never create tags, so inspecting a stack leaves it unchanged, while writes
 * go through dataTagOrCreate. consumePending is the one read that also mutates the stack.
 */
package com.norvaria.tassembly.assembly;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

/**
 * Namespaced NBT keys under {@code "TinkerAssembly"} for caching assembly progress
 * on the transitional ItemStack.
 */
public final class ToolAssemblyNBT {
    private static final String TAG_DATA = "TinkerAssembly";

    private static final String KEY_TOOL = "Tool";
    private static final String KEY_MATERIALS = "Materials";
    private static final String KEY_PENDING = "Pending";

    private ToolAssemblyNBT() {}

    // NBT type ids: 8 = string, 9 = list, 10 = compound
    @Nullable
    private static CompoundTag dataTag(ItemStack stack) {
        CompoundTag root = stack.m_41783_();
        // A missing root tag and a TinkerAssembly entry of any non-compound type both count as no
        // data.
        if (root == null || !root.m_128425_(TAG_DATA, 10)) {
            return null;
        }
        return root.m_128469_(TAG_DATA);
    }

    private static CompoundTag dataTagOrCreate(ItemStack stack) {
        CompoundTag root = stack.m_41784_();
        // An existing TinkerAssembly entry of the wrong type is overwritten with an empty
        // compound.
        if (!root.m_128425_(TAG_DATA, 10)) {
            root.m_128365_(TAG_DATA, new CompoundTag());
        }
        return root.m_128469_(TAG_DATA);
    }

    public static List<MaterialVariantId> readMaterials(ItemStack stack) {
        CompoundTag data = dataTag(stack);
        if (data == null || !data.m_128425_(KEY_MATERIALS, 9)) {
            // Returns a fresh mutable list, so callers may append to it and write it back.
            return new ArrayList<>();
        }
        ListTag list = data.m_128437_(KEY_MATERIALS, 8);
        List<MaterialVariantId> result = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); ++i) {
            // Entries that fail to parse are dropped, so the result can be shorter than the stored
            // list and later indices shift down.
            MaterialVariantId id = MaterialVariantId.tryParse(list.m_128778_(i));
            if (id != null) {
                result.add(id);
            }
        }
        return result;
    }

    public static void writeMaterials(ItemStack stack, List<MaterialVariantId> materials) {
        ListTag list = new ListTag();
        for (MaterialVariantId mat : materials) {
            list.add(StringTag.m_129297_(mat.toString()));
        }
        // Replaces the whole stored list; an empty input stores an empty list rather than removing
        // the key.
        dataTagOrCreate(stack).m_128365_(KEY_MATERIALS, list);
    }

    public static void writePending(ItemStack stack, MaterialVariantId material) {
        // Only one pending material is kept, so a second write overwrites the first.
        dataTagOrCreate(stack).m_128359_(KEY_PENDING, material.toString());
    }

    /**
     * Returns the pending placement material id, if any, then clears it.
     * Returns {@code null} if no placement is pending.
     */
    @Nullable
    public static MaterialVariantId consumePending(ItemStack stack) {
        CompoundTag data = dataTag(stack);
        if (data == null || !data.m_128425_(KEY_PENDING, 8)) {
            return null;
        }
        String raw = data.m_128461_(KEY_PENDING);
        // The key is removed before parsing, so an unparsable value is still cleared and null is
        // returned.
        data.m_128473_(KEY_PENDING);
        return MaterialVariantId.tryParse(raw);
    }

    @Nullable
    public static ResourceLocation getToolDefinitionId(ItemStack stack) {
        CompoundTag data = dataTag(stack);
        if (data == null || !data.m_128425_(KEY_TOOL, 8)) {
            return null;
        }
        return new ResourceLocation(data.m_128461_(KEY_TOOL));
    }

    public static void writeToolDefinition(ItemStack stack, ResourceLocation toolDefId) {
        dataTagOrCreate(stack).m_128359_(KEY_TOOL, toolDefId.toString());
    }
}
