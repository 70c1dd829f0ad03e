// Stand-in for MagicIndicator's PositionData, which the Maven registry does not serve: where one title lies in the
// navigator, in pixels from the navigator's left edge.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mRight;

    public int width() {
        return mRight - mLeft;
    }
}
