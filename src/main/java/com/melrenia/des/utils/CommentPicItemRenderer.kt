/*
 * Binds one cell of the comment picture grid. The add tile's background follows the bean's night
 * flag. An item flagged as the add entry hides the picture, marker and progress views. Any other
 * item loads its url with rounded corners and shows the marker.
 */
package com.melrenia.des.utils

import android.view.View
import app.resources.ColorRes2
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.databinding.ItemCommentPicBinding
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PicBean

internal class CommentPicItemRenderer(private val jsCallCommentBean: JsCallCommentBean?) :
    ((BaseViewHolder, PicBean, View) -> Unit) {
    override fun invoke(helper: BaseViewHolder, item: PicBean, view: View) {
        ItemCommentPicBinding.bind(view).apply {
            helper.c(ViewIds.img_pic_true)
            // A null bean counts as day mode here, so the light background is used.
            if (jsCallCommentBean?.isNight.toBooleanNonNull()) {
                imgPicAdd.toSolidColor(
                    view.colorRes(ColorRes2.night_bg_323232)
                )
            } else {
                imgPicAdd.toSolidColor(
                    view.colorRes(ColorRes2.color_F9F9F9)
                )
            }
            // Add items show only the tile background, with no picture content.
            if (item.isAdd) {
                imgPicTrue.viewGone()
                tvPicPro.viewGone()
                imgPic.viewGone()
            } else {
                imgPic.viewVisible()
                imgPic.loadWithRadiu(item.url, 4)
                imgPicTrue.viewVisible()
                // The progress label stays hidden for loaded pictures, even though its text is
                // filled just below.
                tvPicPro.viewGone()
                tvPicPro.text = "${item.progress}\n上传进度"
            }
        }
    }
}
