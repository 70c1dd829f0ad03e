/*
 * Adds newly picked image paths to the comment picture adapter. It makes the picture row visible
 * and keeps an add tile at the end until the picture limit is reached. The new pictures are
 * inserted at the front of the list.
 */
package com.melrenia.des.utils

import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PicBean
import kotlin.jvm.internal.Ref

internal class PicPathsHandler(
    private val commentBinding: Ref.ObjectRef<DialogCommentBinding>,
    private val picAdapter: Ref.ObjectRef<BaseAdapter>,
    private val addPicBean: Ref.ObjectRef<PicBean>,
    private val jsCallCommentBean: JsCallCommentBean?
) : (List<String>) -> Unit {
    override operator fun invoke(pathList: List<String>) {
        with(commentBinding.element) {
            vRvLine.viewVisible()
            rvCommentPic.viewVisible()
            // The add tile is not a real picture, so it is left out of the count.
            var picSize = picAdapter.element.data.size
            picSize = if (picAdapter.element.data.contains(addPicBean.element)) picSize - 1 else picSize
            val size = picSize + pathList.size
            val maxSize = jsCallCommentBean?.pictureCount.toIntOrZero()
            // Example: limit 9, six pictures plus the add tile, and three new paths give 6+3=9, so
            // the last item, expected to be the add tile, is removed.
            if (size == maxSize) {
                picAdapter.element.remove(picAdapter.element.data.size - 1)
            } else {
                // Below the limit, the add tile is restored if an earlier call removed it, without
                // duplicating it.
                if (picAdapter.element.data.contains(addPicBean.element).not()) {
                    picAdapter.element.addData(addPicBean.element)
                }
            }
            picAdapter.element.addData(
                0,
                pathList.mapIndexed { index, path -> PicBean(index).apply { isAdd = false;url = path } }
            )
        }
    }
}
