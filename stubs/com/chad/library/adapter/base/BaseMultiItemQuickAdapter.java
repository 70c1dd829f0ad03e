// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (2.x), which the Maven registry does not
// serve: a BaseQuickAdapter whose items give their own view type. Each type is inflated from the default layout
// (setDefaultViewTypeLayout), the only one the app sets.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private int defaultLayoutResId;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void setDefaultViewTypeLayout(int layoutResId) {
        this.defaultLayoutResId = layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return defaultLayoutResId;
    }
}
