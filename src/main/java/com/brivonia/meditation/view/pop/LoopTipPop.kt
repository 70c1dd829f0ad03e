/*
 * Shows a small non-focusable tip popup, 166dp wide on a grey background with 8dp rounded corners.
 * Its text states whether audio looping was switched on or off, according to the isopen flag given
 * at construction.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.databinding.DialogLoopBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

class LoopTipPop(context: Activity,private var isopen:Boolean):BasePopupWindow(context) {
    private var binding: DialogLoopBinding?=null
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Width becomes 0 if the content view or its context is null.
        width = contentView?.context?.dip(166).toIntOrZero()
        isOutsideTouchable = true
        // Not focusable and closable by outside touches, so the tip does not take key input away
        // from the screen beneath.
        isFocusable=false
        contentView?.apply {
            DialogLoopBinding.bind(this).apply {
                binding=this
                tvLoopTip.text=if (isopen) "已打开当前音频循环 再次点击可关闭" else "已关闭当前音频循环"
                root.toSolidColor(Color.parseColor("#656A73"), context.dip(8))
            }
        }
    }




    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_loop,null)
    }

}
