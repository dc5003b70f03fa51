// Stand-in for Tinkers' MaterialNBT: the materials of a tool, slot by slot, stored under tic_materials.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public record MaterialNBT(List<MaterialVariant> list) implements Iterable<MaterialVariant> {
    public static Builder builder() { return new Builder(); }

    static MaterialNBT read(ListTag tag) {
        Builder builder = builder();
        for (int i = 0; i < tag.size(); i++) {
            MaterialVariantId id = MaterialVariantId.tryParse(tag.m_128778_(i));
            if (id != null) builder.add(id);
        }
        return builder.build();
    }

    ListTag write() {
        ListTag tag = new ListTag();
        list.forEach(m -> tag.add(StringTag.m_129297_(m.getVariant().toString())));
        return tag;
    }

    public int size() { return list.size(); }

    public MaterialVariant get(int index) { return list.get(index); }

    MaterialNBT replaceMaterial(int index, MaterialVariantId id) {
        List<MaterialVariant> copy = new ArrayList<>(list);
        copy.set(index, new MaterialVariant(id));
        return new MaterialNBT(copy);
    }

    @Override
    public Iterator<MaterialVariant> iterator() { return list.iterator(); }

    public static class Builder {
        private final List<MaterialVariant> list = new ArrayList<>();

        public Builder add(MaterialVariantId id) {
            list.add(new MaterialVariant(id));
            return this;
        }

        public MaterialNBT build() { return new MaterialNBT(List.copyOf(list)); }
    }
}
