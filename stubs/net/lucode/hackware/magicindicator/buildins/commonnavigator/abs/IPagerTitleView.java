// Stand-in for MagicIndicator's IPagerTitleView, which the Maven registry does not serve: a tab title (a View) that
// the navigator tells about selection and about how far the pager has scrolled toward it or away from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 to 1 as the pager moves away from this title; leftToRight: toward a higher index. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 to 1 as the pager moves onto this title; leftToRight: toward a higher index. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
