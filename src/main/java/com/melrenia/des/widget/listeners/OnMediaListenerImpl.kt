package com.melrenia.des.widget.listeners

/**
 * An OnMediaListener that ignores everything, for observers that override only what they need.
 */
open class OnMediaListenerImpl : OnMediaListener {
    override fun onHeadSetConnect(isConnect: Boolean) {}

    override fun OnMediaNext(next: Boolean) {}

    override fun OnMediaChangePlayAndPuase() {}

    override fun OnMediaChange(isPause: Boolean) {}

    override fun OnMediaChangeByPhone(isPause: Boolean) {}
}
