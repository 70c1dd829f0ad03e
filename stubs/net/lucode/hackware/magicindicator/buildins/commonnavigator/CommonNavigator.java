// Stand-in for MagicIndicator's CommonNavigator, which the Maven registry does not serve: lays out the adapter's
// title views in a horizontal row (in adjust mode they share the width equally; otherwise the row scrolls), puts
// the adapter's indicator over them, and tells the titles and the indicator about the pager's page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private boolean attached;

    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positionDataList = new ArrayList<>();

    private int selectedIndex;
    private float lastScroll = -1f;
    /** Per title: MOVING while the pager is between it and another page, LEFT or ENTERED once settled. */
    private int[] titleStates = new int[0];
    private static final int MOVING = 0;
    private static final int LEFT = 1;
    private static final int ENTERED = 2;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) build();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) build();
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, 0, 0);
        }
    }

    /** Called by MagicIndicator.setNavigator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        positionDataList.clear();
        indicator = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, 0, 0);
        if (adjustMode) {
            content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter == null ? 0 : adapter.getCount();
        titleStates = new int[count];
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(context);
            if (indicator instanceof View) {
                content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (selectedIndex >= count) selectedIndex = 0;
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                title(i).onSelected(i, count);
                titleStates[i] = ENTERED;
            } else {
                title(i).onDeselected(i, count);
                titleStates[i] = LEFT;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mRight = title.getRight();
            positionDataList.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positionDataList);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleCount();
        if (count == 0) return;
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= lastScroll;
        if (positionOffset == 0f) {
            // Settled on a page: every other title is fully left, this one fully entered.
            for (int i = 0; i < count; i++) {
                if (i != position && titleStates[i] != LEFT) leave(i, count, 1f, leftToRight);
            }
            if (position < count && titleStates[position] != ENTERED) enter(position, count, 1f, leftToRight);
        } else if (leftToRight) {
            leave(position, count, positionOffset, true);
            enter(position + 1, count, positionOffset, true);
        } else {
            leave(position + 1, count, 1f - positionOffset, false);
            enter(position, count, 1f - positionOffset, false);
        }
        lastScroll = scroll;
    }

    public void onPageSelected(int position) {
        if (indicator != null) indicator.onPageSelected(position);
        int count = titleCount();
        if (position < 0 || position >= count || position == selectedIndex) return;
        int previous = selectedIndex;
        selectedIndex = position;
        if (previous >= 0 && previous < count) title(previous).onDeselected(previous, count);
        title(position).onSelected(position, count);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private void leave(int index, int count, float percent, boolean leftToRight) {
        if (index < 0 || index >= count) return;
        title(index).onLeave(index, count, percent, leftToRight);
        titleStates[index] = percent >= 1f ? LEFT : MOVING;
    }

    private void enter(int index, int count, float percent, boolean leftToRight) {
        if (index < 0 || index >= count) return;
        title(index).onEnter(index, count, percent, leftToRight);
        titleStates[index] = percent >= 1f ? ENTERED : MOVING;
    }

    private int titleCount() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }
}
