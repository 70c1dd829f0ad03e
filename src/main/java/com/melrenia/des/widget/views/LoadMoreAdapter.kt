package com.melrenia.des.widget.views

import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * The load-more footer that every BaseAdapter sets.
 */
class LoadMoreAdapter : LoadMoreView()
