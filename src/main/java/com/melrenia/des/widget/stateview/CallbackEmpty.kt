package com.melrenia.des.widget.stateview

import com.evnevel.kcr.baselibs.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state page: the empty page: a line saying there is nothing here.
 */
class CallbackEmpty : Callback() {
    override fun onCreateView(): Int = R.layout.state_empty
}
