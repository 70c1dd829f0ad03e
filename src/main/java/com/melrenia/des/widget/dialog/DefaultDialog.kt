/*
 * Shows a white confirm/cancel popup whose text, colors and fonts are set by setContent and whose
 * buttons report the choice through one callback. The binding is created in onInit, so setContent
 * must run after onInit; before that every step in it is skipped. setContent can be chained,
 * because it returns the same dialog.
 */
package com.melrenia.des.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import app.resources.ColorRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogDefaultBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.viewShow

/**
 * @Description 默认弹窗（取消确定）
 * 左右色色值 color_999999 color_main
 * content 色值 text_main
 */
open class DefaultDialog(var context: Activity) :
    BasePopupWindow(context) {
    /**
     * Stays null until onInit binds the inflated layout, so every use goes through safe calls.
     */
    private var mBinding: DialogDefaultBinding? = null

    override fun onInit(contentView: View) {
        super.onInit(contentView)

        mBinding = DialogDefaultBinding.bind(contentView)

        mBinding?.conDefaultDialog?.apply {
            // dip(10) is converted from the context's density, so the value passed to solidColor
            // scales with the screen.
            solidColor(Color.WHITE, contentView.context.dip(10))
        }
    }

    /**
     * The default colors are resolved from the Activity on each call. The typeface argument styles
     * only the message. By default it is bold, while isBold styles the two buttons.
     */
    @SuppressLint("ResourceAsColor")
    fun setContent(
        content: CharSequence,
        sure: String = "确定",
        cancel: String? = "取消",
        isOneChose: Boolean = false,
        textColor: Int? = context.colorRes(ColorRes2.color_main),
        canceltextColor: Int? = context.colorRes(ColorRes2.color_999999),
        contentColor: Int? = context.colorRes(ColorRes2.text_main),
        isBold: Boolean = false,
        backColor:Int = Color.WHITE,
        typeface: Typeface = Typeface.DEFAULT_BOLD,
        onClick: (Boolean) -> Unit
    ): DefaultDialog {
        mBinding?.tvDefaultText?.text = content
        mBinding?.tvDefaultText?.typeface = typeface
        mBinding?.conDefaultDialog?.apply {
            solidColor(backColor, contentView.context.dip(10))
        }
        mBinding?.tvDefaultCancel?.text = cancel
        // With isOneChose true, viewShow receives false and only the confirm button is left.
        mBinding?.tvDefaultCancel?.viewShow(!isOneChose)
        mBinding?.tvDefaultSure?.text = sure

        if(isBold){
            mBinding?.tvDefaultSure?.typeface = Typeface.DEFAULT_BOLD
            mBinding?.tvDefaultCancel?.typeface = Typeface.DEFAULT_BOLD
        }else{
            mBinding?.tvDefaultSure?.typeface = Typeface.DEFAULT
            mBinding?.tvDefaultCancel?.typeface = Typeface.DEFAULT
        }
        // The popup is dismissed before the callback runs. A callback that opens another popup
        // therefore does so after this one closes.
        mBinding?.tvDefaultSure?.setOnClickListener {
            dismiss()
            onClick.invoke(true)
        }
        mBinding?.tvDefaultCancel?.setOnClickListener {
            dismiss()
            onClick.invoke(false)
        }

        // A null color skips the call and keeps whatever color the layout already has.
        canceltextColor?.let {
            mBinding?.tvDefaultCancel?.setTextColor(it)
        }

        textColor?.let {
            mBinding?.tvDefaultSure?.setTextColor(it)
        }

        contentColor?.let {
            mBinding?.tvDefaultText?.setTextColor(it)
        }

        return this
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_default, null)
    }
}
