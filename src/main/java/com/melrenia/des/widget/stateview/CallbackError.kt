package com.melrenia.des.widget.stateview

import com.evnevel.kcr.baselibs.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state page: the error page: a line saying loading failed; showState puts the message in it.
 */
class CallbackError : Callback() {
    override fun onCreateView(): Int = R.layout.state_error
}
