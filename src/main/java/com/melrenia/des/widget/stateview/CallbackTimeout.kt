package com.melrenia.des.widget.stateview

import com.evnevel.kcr.baselibs.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state page: the time-out page, shown for code 523: a line saying the network timed out.
 */
class CallbackTimeout : Callback() {
    override fun onCreateView(): Int = R.layout.state_timeout
}
