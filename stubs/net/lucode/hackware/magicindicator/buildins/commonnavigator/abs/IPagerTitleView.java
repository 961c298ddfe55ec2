// Stand-in for MagicIndicator's IPagerTitleView (library not served): a title of a
// CommonNavigator, told when it is selected and deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
