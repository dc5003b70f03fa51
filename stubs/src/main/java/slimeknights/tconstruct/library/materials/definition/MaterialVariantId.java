// Stand-in for Tinkers' MaterialVariantId: a material id with an optional "#variant".
package slimeknights.tconstruct.library.materials.definition;

public interface MaterialVariantId {
    MaterialId getId();

    String getVariant();

    static MaterialVariantId create(MaterialId id, String variant) {
        return variant.isEmpty() ? id : new Variant(id, variant);
    }

    static MaterialVariantId tryParse(String text) {
        int hash = text.indexOf('#');
        MaterialId id = MaterialId.tryParse(hash < 0 ? text : text.substring(0, hash));
        if (id == null || hash >= 0 && !text.substring(hash + 1).matches("[a-z0-9_./-]+")) return null;
        return create(id, hash < 0 ? "" : text.substring(hash + 1));
    }

    record Variant(MaterialId getId, String getVariant) implements MaterialVariantId {
        @Override
        public String toString() { return getId + "#" + getVariant; }
    }
}
