// Stand-in for Tinkers' MaterialVariant: the material in one tool slot.
package slimeknights.tconstruct.library.materials.definition;

public record MaterialVariant(MaterialVariantId getVariant) {
    public MaterialId getId() { return getVariant.getId(); }

    public boolean sameVariant(MaterialVariantId other) { return getVariant.equals(other); }
}
