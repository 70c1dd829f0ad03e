package com.brivonia.meditation.business.play

import android.view.View
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * Does nothing, for popups that need no binding or listeners.
 */
internal class EmptyPopupCallback : (View?, BasePopupWindow) -> Unit {
    /**
     * 弹窗初始化回调
     * @param view 弹窗视图
     * @param pop 弹窗容器
     */
    override fun invoke(view: View?, pop: BasePopupWindow) {
    }

}
