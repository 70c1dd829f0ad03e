/*
 * Binds a comment picture item. It hides imgPicTrue and tvPicPro and loads the item's url into
 * imgPic with a corner radius of 4.
 */
package com.melrenia.des.base

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.databinding.ItemCommentPicBinding
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.viewGone

internal object PicAdapterItemCallback : (BaseViewHolder, PicBean, View) -> Unit {
    override fun invoke(helper: BaseViewHolder, item: PicBean, view: View) {
        // The binding is rebuilt from the passed item view on each call.
        val vb = ItemCommentPicBinding.bind(view)
        vb.imgPicTrue.viewGone()
        vb.tvPicPro.viewGone()
        vb.imgPic.loadWithRadiu(item.url, 4)
    }
}
