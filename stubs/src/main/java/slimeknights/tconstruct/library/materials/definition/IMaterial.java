// Stand-in for Tinkers' IMaterial.
package slimeknights.tconstruct.library.materials.definition;

public interface IMaterial {
    MaterialId UNKNOWN_ID = new MaterialId("tconstruct", "unknown");

    MaterialId getIdentifier();
}
