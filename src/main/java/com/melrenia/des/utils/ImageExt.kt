package com.melrenia.des.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads url into the view, scaled by the view's own scaleType. A null url clears the view.
 */
fun ImageView.load(url: String?) {
    Glide.with(context).load(url).into(this)
}

/**
 * Loads url cropped to a circle; placeholder, when given, shows until it arrives or when it fails.
 */
fun ImageView.loadCircle(url: String?, placeholder: Int? = null) {
    val request = Glide.with(context).load(url).transform(CircleCrop())
    if (placeholder != null) {
        request.placeholder(placeholder).error(placeholder).into(this)
    } else {
        request.into(this)
    }
}

/**
 * Loads url whole, fitted inside the view without cropping; gifs keep playing.
 */
fun ImageView.loadNoCrop(url: String?) {
    Glide.with(context).load(url).fitCenter().into(this)
}

/**
 * Loads url scaled down to fit inside the view, never enlarged, without cropping.
 */
fun ImageView.loadCenterInside(url: String?) {
    Glide.with(context).load(url).centerInside().into(this)
}

/**
 * Loads url center-cropped with every corner rounded by radius dp.
 */
fun ImageView.loadWithRadiu(url: String?, radius: Int) {
    Glide.with(context).load(url)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dip(radius).coerceAtLeast(1))))
        .into(this)
}
