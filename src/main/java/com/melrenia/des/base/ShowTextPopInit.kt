/*
 * Fills a text popup's view from JS call parameters: a styled container, a close button that
 * dismisses the popup, a title, the body text, and a three-column grid of pictures parsed from a
 * comma-separated URL list. Parameters are read through the shared reference when invoke runs, so
 * the popup reflects the reference's contents at that time.
 */
package com.melrenia.des.base

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogTextBinding
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class ShowTextPopInit(
    private val jsCallParamsBean: Ref.ObjectRef<JsCallParamsBean?>,

    private val text: CharSequence,
    private val fragment: BaseH5Fragment2<*>

) : Function2<View?, BasePopupWindow, Unit> {

    override fun invoke(view: View?, mPopup: BasePopupWindow) {
        // When the view is null, the popup content is left untouched.
        view?.let { v ->
            val viewBind = DialogTextBinding.bind(v)
            viewBind.linText.cornerColor(
                -0x1,
                v.context.dip(8),
                v.context.dip(8),
            )
            viewBind.btnClose.setOnClickListener {
                mPopup.dismiss()
            }
            viewBind.tvTitle.text = jsCallParamsBean.element?.title.getEmpty()
            // When supportHtml is true, the prepared text argument is shown; otherwise the raw
            // text field from the parameters is shown.
            if (jsCallParamsBean.element?.supportHtml.toBooleanNonNull()) {
                viewBind.tvText.text = text
            } else {
                viewBind.tvText.text = jsCallParamsBean.element?.text.getEmpty()
            }
            viewBind.rvPics.layoutManager = GridLayoutManager(fragment.hostActivity, 3)
            val adapter = createAdapter(LayoutRes2.item_comment_pic, PicAdapterItemCallback)
            viewBind.rvPics.adapter = adapter
            var pics: List<PicBean?>? = null
            if (!jsCallParamsBean.element?.imgurls.isNullOrEmpty()) {
                // Example: "a.jpg,,b.jpg" yields a PicBean for a.jpg, then null, then a PicBean
                // for b.jpg. Empty pieces become null entries instead of being dropped.
                pics = jsCallParamsBean.element?.imgurls?.split(",")?.map { url ->
                    if (url.isNullOrEmpty()) {
                        null
                    } else {
                        PicBean().apply {
                            isAdd = false
                            this.url = url
                        }
                    }
                }?.toList()
                // The adapter receives data only when a list was parsed; otherwise it keeps its
                // initial contents.
                if (!pics.isNullOrEmpty()) {
                    adapter.setNewData(pics)
                }
            }
        }
    }
}
