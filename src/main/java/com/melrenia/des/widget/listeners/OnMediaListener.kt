package com.melrenia.des.widget.listeners

/**
 * What BlueHelper tells its observers: headset plugged or not, the media keys (next or previous,
 * play/pause, pause or play) and a pause or resume caused by a phone call.
 */
interface OnMediaListener {
    fun onHeadSetConnect(isConnect: Boolean)

    fun OnMediaNext(next: Boolean)

    fun OnMediaChangePlayAndPuase()

    fun OnMediaChange(isPause: Boolean)

    fun OnMediaChangeByPhone(isPause: Boolean)
}
