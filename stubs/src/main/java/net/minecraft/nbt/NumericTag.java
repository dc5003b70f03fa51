// Stand-in for Minecraft's numeric tags (int and float).
package net.minecraft.nbt;

public record NumericTag(byte getId, Number value) implements Tag {
    public Tag copy() { return this; }

    @Override
    public String toString() { return String.valueOf(value); }
}
