/*
 * Data-binding adapters for the circleUrl, booleanVisiable, contentVisiable and spanString layout
 * attributes; @JvmStatic exposes each one as a static method, which is how generated binding code
 * calls them.
 */
package com.melrenia.des.utils

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindAttrUtil {
  
  /*    加载圆形图片    */
  @JvmStatic
  @BindingAdapter("circleUrl")
  fun circleUrl(imageview: ImageView,url: String?) {
    imageview.loadCircle(url)
  }
  
  @JvmStatic
  @BindingAdapter("booleanVisiable")
  fun booleanVisiable(view: View, content: Boolean?){
    view.viewShow(content.toBooleanNonNull())
  }
  
  @JvmStatic
  @BindingAdapter("contentVisiable")
  fun contentVisiable(view: View, content: String?){
    view.viewShow(content.toBooleanNonNull())
  }
  
  @JvmStatic
  @BindingAdapter("spanString")
  fun spanString(view: TextView, content: SpannableStringBuilder?){
    // A null builder leaves the TextView with empty text.
    view.text = content
  }
}
