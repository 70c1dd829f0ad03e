/*
 * Abstract base for RecyclerView scroll listeners; both overrides only call the superclass, so
 * subclasses override just the callbacks they need.
 */
package com.melrenia.des.base.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * 监听类
 */
abstract class OnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
