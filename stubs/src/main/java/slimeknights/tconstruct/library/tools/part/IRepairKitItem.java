// Stand-in for Tinkers' IRepairKitItem.
package slimeknights.tconstruct.library.tools.part;

public interface IRepairKitItem extends IMaterialItem {
    float getRepairAmount();
}
