package com.melrenia.des.widget.stateview

import com.evnevel.kcr.baselibs.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state page: the loading page: a spinning circle in the middle.
 */
class CallbackLoadingCircle : Callback() {
    override fun onCreateView(): Int = R.layout.state_loading_circle
}
