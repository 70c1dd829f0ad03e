/*
 * Supplies a rounded-rectangle outline that covers the view's measured size, with the corner
 * radius cornor converted from dp to pixels.
 */
package com.melrenia.des.widget.views

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toIntOrZero

/**
 * @Description 5.0版本以上的视频圆角处理
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class TextureVideoViewOutlineProvider(var cornor: Int = 4) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        val rect = Rect(0,0, view?.measuredWidth.toIntOrZero(), view?.measuredHeight.toIntOrZero())
        // With the default of 4 at density 2, the corners are 8px.
        outline?.setRoundRect(rect, (view?.context?.dip(cornor)).toIntOrZero().toFloat())
    }
}
