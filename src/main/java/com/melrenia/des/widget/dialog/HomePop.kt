/*
 * Shows a full-screen popup with one notice image and two actions. Tapping the image runs
 * jumpClick, logs a click event and closes the popup. Tapping the close icon closes it and logs a
 * close event. Both events carry the notice id and name from gif. The image keeps its aspect
 * ratio, taken from gif's sizes when they are known and otherwise from the loaded bitmap.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources.AnimRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogHomePopBinding
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.loadNoCrop
import com.melrenia.des.utils.toIntOrZero

class HomePop(var fragmen: FragmentActivity, var gif:GifBean,var jumpClick:()->Unit)
    : BasePopupWindow(fragmen) {


    companion object{
        /**
         * A null bean or a null linkUrl ends the safe-call chain, so nothing opens.
         */
        fun popclick(bean: PopBean?,activity: FragmentActivity?){
            bean?.linkUrl?.jumpUrlWeb(
                activity
            )
        }
    }
    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_home_pop, null)
    }


    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        animationStyle = AnimRes2.scale_in
        //设置可以获取焦点
        isFocusable = true
        //设置不可触摸弹出框以外的区域
        isOutsideTouchable = false
        //宽高铺满
        width = -1
        // -1 equals MATCH_PARENT, so the popup covers the whole window.
        height = -1

        if (view != null) {
            val binding = DialogHomePopBinding.bind(view)

            binding.imgPopClose.setOnClickListener{
                dismiss()


                // The event is sent only after dismiss.
                UpLogHelper.upIndexAsync(
                    "find_notice_close",
                    "发现页_公告_关闭",
                    UpPropertyBean().apply {
                        noticeid = gif.noticeid
                        noticename = gif.noticename


                    }
                )
            }

            binding.imgPopGif.setOnClickListener {

                // The jump runs before logging and dismissal.
                jumpClick.invoke()
                UpLogHelper.upIndexAsync(
                    "find_notice_click",
                    "发现页_公告_点击",
                    UpPropertyBean().apply {
                        noticeid = gif.noticeid
                        noticename = gif.noticename

                    }
                )

                dismiss()
            }
            val layoutParams = binding.imgPopGif.layoutParams as ConstraintLayout.LayoutParams


            // Both sizes must parse to a positive number. A missing or zero size falls through to
            // measuring the bitmap.
            if(gif.width.toIntOrZero() >0 && gif.height.toIntOrZero() >0){
                // The "H," prefix lets ConstraintLayout derive the height from the width. For
                // example, 600 by 800 gives "H,600:800", so a view 300 wide becomes 400 tall.
                layoutParams.dimensionRatio = "H," + gif.width + ":" + gif.height
                binding.imgPopGif.layoutParams = layoutParams
                binding.imgPopGif.loadNoCrop(gif.imgUrl)
            }else{
                // 尺寸未知时按图片实际宽高设置比例
                gif.imgUrl?.loadImgBitmap(){_,bitmap ->
                    bitmap?.let {

                        // The ratio is applied in a posted task on the view's queue, after the
                        // bitmap callback returns.
                        binding.imgPopGif.post{
                            layoutParams.dimensionRatio = "H," + it.width + ":" + it.height
                            binding.imgPopGif.layoutParams = layoutParams
                        }
                    }

                }
                // The image starts loading at once. Its box is resized when the measured ratio
                // arrives.
                binding.imgPopGif.loadNoCrop(gif.imgUrl)
            }


        }






    }


}
