// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView, which the Maven registry does not serve: the view shown
// while more items load. The app never turns loading more on, so the adapter only keeps it.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
