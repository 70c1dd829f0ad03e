/*
 * Offers a minute picker from 5 to 90 in steps of 5 inside a popup shown over ActivityPlay.
 * Confirming parses the selected label, reports it through the supplied listener, then dismisses;
 * cancelling only dismisses. Every touch on the popup is also relayed to the activity's hide
 * timer, pausing it on press and restarting it on release.
 */
package com.brivonia.meditation.view.pop

import android.view.MotionEvent
import android.view.View
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.databinding.DialogSpecialTimeBinding
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow
import android.content.Context

class SpecialTimePop(private val activity: ActivityPlay,private var onValueChangeListener: NumberPickerView.d_2):BasePopupWindow(activity) {

    /**
     * Built once on first use. It starts at 5 and the loop adds 5 until 90 is reached, giving 18
     * entries: 5, 10, …, 90.
     */
    val minuteList: MutableList<String> by lazy {
        ArrayList<String>().apply {
            add("5")
            var value5 = 5
            while (value5 < 90) {
                value5 += 5
                add(value5.toString())
            }
        }
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        super.initView(contentView, basePopupWindow)
        contentView?.apply {
            DialogSpecialTimeBinding.bind(this).apply {
                tvTimeSure.toSolidColor(
                    context.colorRes(ColorRes2.alpha_80_white),
                    context.dip(12)
                )

                wheelviewTime.apply {
                    Q(minuteList.toTypedArray())
                    // Preselects 30, which is index 5 in the list. The check keeps the picker's
                    // default if that label were absent.
                    val index = minuteList.indexOf("30")
                    if (index >= 0) {
                        value = index
                    }
                }
                tvTimeSure.setOnClickListener { onTimeSure(this, this@SpecialTimePop,it) }
                tvTimeCancel.setOnClickListener { onCancelClick(this@SpecialTimePop,it) }
                // The interceptor is installed on the popup window itself, so it sees touches
                // anywhere in it.
                this@SpecialTimePop.setTouchInterceptor { view, event ->
                    onTouchIntercept(this@SpecialTimePop,view,event)
                }
            }
        }
    }


    private fun onTouchIntercept(
        specialTimePop: SpecialTimePop,
        view: View?,
        event: MotionEvent
    ): Boolean {
        // ACTION_DOWN passes false and ACTION_UP passes true to resetHideTimer. Other actions,
        // such as moves, are only logged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.resetHideTimer(false)
        }else if (event.action == MotionEvent.ACTION_UP){
            activity.resetHideTimer(true)
        }
        LogUtils.logd("setTouchInterceptor "+event.action)
        // Returning false leaves every touch to be handled normally by the popup.
        return false
    }

    private fun onTimeSure(
        binding: DialogSpecialTimeBinding,
        specialTimePop: SpecialTimePop,
        view: View?
    ) {
        // The picker was filled from minuteList, so the label is a number such as 30.
        val time = binding.wheelviewTime.getContentByCurrValue()
        val timeInt = Integer.parseInt(time)
        // Passes the picker, 0 and the chosen minutes to the listener's a method, in that order.
        specialTimePop.onValueChangeListener.a(binding.wheelviewTime,0, timeInt)
        specialTimePop.dismiss()
    }


    private fun onCancelClick(pop: SpecialTimePop,view: View?) {
        pop.dismiss()
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_special_time,null)
    }

    /**
     * Overridden with an empty body, so calls to it change nothing for this popup.
     */
    override fun setWindows(backgroundAlpha: Float) {
    }
}
