/*
 * Fills one photo-viewer pager page. Glide loads the url at the page position into the photo view,
 * and tapping the photo calls the dismiss callback. A circular download button is shown only for
 * web urls and saves the image through the activity, with a toast on success.
 */
package com.melrenia.des.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import app.resources.ColorRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evnevel.kcr.baselibs.databinding.ItemPagerPhotoBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.widget.dialog.ToastDialog

internal class PhotoPageBinder(
    private val urls: List<String>,
    private val onDismiss: () -> Unit,
    private val activity: FragmentActivity
) : (View, Int, PagerAdapter) -> Unit {
    override fun invoke(view: View, position: Int, adapter: PagerAdapter) {
        val binding = ItemPagerPhotoBinding.bind(view)
        val photoView = binding.photoView
        val download = binding.tvPhotoDownload
        download.solidColor(view.context.colorRes(ColorRes2.color_main), isCircle = true)
        // The "http" prefix also matches "https"; other paths, such as local files, get no
        // download button.
        download.viewShow(urls[position].startsWith("http"))
        photoView.setOnViewTapListener { v, x, y -> onDismiss() }
        download.setOnClickListener {
            // The callback's boolean reports success; a failed save shows nothing.
            urls[position]?.saveImg(activity) {
                if (it) ToastDialog.show("保存成功")
            }
        }
        // Requests bound to the application context follow the application lifecycle rather than
        // this page's.
        Glide.with(BaseApplication.appContext)
            .load(urls[position])
            .apply(RequestOptions())
            .into(photoView)
    }
}
