/*
 * Shows a share popup whose entries report a numeric channel code to a callback supplied by the
 * caller. The constructor stores the channel list and callback. initView binds the view that
 * getLayout inflates, hides entries when exactly one channel is requested, attaches the three
 * click handlers and styles the container. Each click dismisses the popup and passes 1, 0 or 3 to
 * the callback; when the callback is null, a click only dismisses.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.view.View

import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.databinding.DialogShareMBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow

class SharePopup(context: Activity, title: List<Int>?, onShareChose: ((type: Int) -> Unit)?) :
    BasePopupWindow(context) {
    /**
     * Only a list of exactly one element changes which entries are visible; null, empty or longer
     * lists leave the inflated layout as it is.
     */
    private var shareChannels: List<Int>? = null
    /**
     * Receives the chosen channel code; when it is null, the ?. calls skip it.
     */
    private var shareCallback: ((type: Int) -> Unit)? = null

    init {
        shareChannels = title
        shareCallback = onShareChose
    }

    private fun onShareFriendClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
        shareCallback?.invoke(1)
    }

    private fun onShareSpaceClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
        shareCallback?.invoke(0)
    }

    private fun onShareOtherClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Unlike the other two handlers, this one runs the callback before dismissing.
        shareCallback?.invoke(3)
        dismiss()
    }


    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        view?.let {
            val dialogBinding = DialogShareMBinding.bind(view)
            // only one channel given: show just that entry
            if (shareChannels?.size == 1){
            // The size check above ensures the list is non-null here. Example: [1] shows only the
            // friend entry, while [0] or any other single value shows only the space entry; the
            // middle view is hidden in both cases.
            if (shareChannels!![0] == 1){
                dialogBinding.imgShareFriend.viewVisible()
                dialogBinding.imgShareSpace.viewGone()
                dialogBinding.vShareMiddle.viewGone()
            }else{
                dialogBinding.imgShareFriend.viewGone()
                dialogBinding.imgShareSpace.viewVisible()
                dialogBinding.vShareMiddle.viewGone()
            }
            }
            dialogBinding.imgShareFriend.setOnClickListener(this::onShareFriendClick)
            dialogBinding.imgShareSpace.setOnClickListener(this::onShareSpaceClick)
            dialogBinding.imgShareOther.setOnClickListener(this::onShareOtherClick)

            // Passes the container colour and 12 dp, converted to pixels for the current display
            // density, as both size arguments.
            dialogBinding.conDefaultDialog.cornerColor(
                colorRes(view.context,ColorRes2.color_2b374f),
                view.context.dip(12), view.context.dip(12)
            )
        }
    }

    override fun getLayout(context: Context) : View = View.inflate(context,
            LayoutRes2.dialog_share_m,
            null)
}
