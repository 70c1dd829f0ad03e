// Stand-in for MagicIndicator's FragmentContainerHelper, which the Maven registry does not serve: only its static
// position helper, which indicators use to find a title's place.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The position of the title at index; past either end of the list, a title of the nearest one's width placed
     * one width further on per step, so an indicator can move toward a page that has no title.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData nearest = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int steps = index < 0 ? index : index - (positionDataList.size() - 1);
        int width = nearest.width();
        PositionData result = new PositionData();
        result.mLeft = nearest.mLeft + steps * width;
        result.mRight = nearest.mRight + steps * width;
        return result;
    }
}
