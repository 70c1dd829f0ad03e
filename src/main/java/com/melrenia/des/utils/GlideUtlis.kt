/*
 * Extension functions that load images with Glide, bound to the application context, either into
 * an ImageView or into a result callback. The ImageView helpers blur the image, round its corners
 * after a center-crop, or resize the view's width to the bitmap's aspect ratio by loading twice.
 * The String helpers fetch an image as a cached file or as a bitmap (optionally cropped and
 * rounded), or preload it into the disk cache, and report success through an optional callback.
 * Since every request uses the application context, requests follow the application's lifecycle
 * rather than a screen's.
 */
package com.melrenia.des.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.transform.RoundCornersTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File

/**
 * 模糊背景
 */
fun ImageView.blur(url: Int?) {
    // The argument is treated as a resource id, and the blur replaces any transformation the
    // view's scale type would otherwise apply.
    Glide.with(BaseApplication.getContext())
        .load(url)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
        .into(this)
}

/**
 * 根据ImageView的高度，指定ImageView的宽度，由Glide加载图片
 */
fun ImageView.glideByHeight(url: Int?, placeholderId: Int) {
    // FIT_XY stretches the bitmap to the view bounds; this does not distort it because the width
    // is later set to match the bitmap's aspect ratio.
    scaleType = ImageView.ScaleType.FIT_XY
    adjustViewBounds = true

    // The target never displays anything: it only learns the decoded bitmap's dimensions, and a
    // second request does the actual display.
    val target: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // The height is read in a posted runnable, since measuredHeight is 0 before layout.
            // Multiplying before dividing keeps integer precision: height 300 with an 800x600
            // bitmap gives 300 * 800 / 600 = 400.
            this@glideByHeight.post {
                // If the view has still not been laid out, measuredHeight is 0 and the computed
                // width becomes 0. The second load requests the same url again rather than reusing
                // this bitmap.
                val imageHeight = measuredHeight
                val bitmapHeight = resource.height
                val bitmapWidth = resource.width

                // 根据目标View的高度和图片宽高比，计算View对应的宽度
                val targetWidth = imageHeight * bitmapWidth / bitmapHeight

                // 修改显示视图宽度
                layoutParams.width = targetWidth
                // 重新加载修改过尺寸的图片
                Glide.with(BaseApplication.getContext())
                    .load(url)
                    .placeholder(placeholderId)
                    .into(this@glideByHeight)
            }
        }
    }

    // Starts the dimension probe as a Bitmap request into the custom target, not into the view.
    Glide.with(BaseApplication.getContext())
        .asBitmap()
        .load(url)
        .placeholder(placeholderId)
        .into(target)
}

/**
 * 加载图片并设置圆角
 */
fun ImageView.glideCorner(
    url: String?,
    radius:Int,
    placeholderRes:Int,
    type: RoundCornersTransformation.CornerType = RoundCornersTransformation.CornerType.TOP,
) {

    // The thumbnail request renders placeholderRes with the same crop and corners, so the image
    // shown while url loads already has the final shape.
    val thumb = Glide.with(BaseApplication.getContext())
        .load(placeholderRes)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundCornersTransformation(context, radius, type)
            )
        )

    // MultiTransformation applies its steps in order, so corners are cut from the already cropped
    // bitmap. With the default TOP type only the upper corners are rounded.
    Glide.with(BaseApplication.getContext())
        .load(url)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundCornersTransformation(context, radius, type)
            )
        )
        .thumbnail(thumb)
        .into(this)
}


/**
 * 图片加载获取file
 * 不提供加载动画
 */
fun String.loadImg(
    onSuccess: ((isSuc: Boolean, file: File?) -> Unit)? = null,
) {
    // asFile yields the file Glide stored in its cache. submit() has no view target, so the
    // listener is the only way the result reaches the caller.
    Glide.with(BaseApplication.getContext())
        .asFile()
        .load(this)
        .addListener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                // The caller is told about the failure before it is logged; returning false leaves
                // Glide's normal failure handling in place.
                onSuccess?.invoke(false, null)
                LogUtils.logd("onLoadFailed ${e?.message}")
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any,
                target: Target<File>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                LogUtils.logd("onResourceReady ${resource?.absolutePath}")
                onSuccess?.invoke(true, resource)
                // Returning true tells Glide the listener consumed the result, so the target's own
                // onResourceReady is not called.
                return true
            }

        })
        .submit()
}

/**
 * 圆角使用
 */
fun String.loadImgBitmap(
    radius: Int? = null,
    type: RoundCornersTransformation.CornerType = RoundCornersTransformation.CornerType.ALL,
    onSuccess: ((isSuc: Boolean, bitmap: Bitmap?) -> Unit)? = null,
) {
    // Only a null radius skips the transformation; a radius of 0 still goes through the
    // center-crop and corner branch.
    if (radius == null) {
        Glide.with(BaseApplication.getContext())
            .asBitmap()
            .load(this)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke(true, resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke(false, null)
                    return false
                }

            })
            .submit()
    } else {
        // The transformation gets the application context because no view is available here. The
        // corner type defaults to ALL here, unlike glideCorner, which defaults to TOP.
        Glide.with(BaseApplication.getContext())
            .asBitmap()
            .load(this)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundCornersTransformation(BaseApplication.getContext(), radius, type)
                )
            )
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke(true, resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke(false, null)
                    return false
                }

            })
            .submit()
    }
}

/**
 * 预加载图片
 */
fun String.preLoadImg(
    onSuccess: ((isSuc: Boolean) -> Unit)? = null,
) {
    // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk, so a later
    // load of the same string can be served from cache. The callback receives only a success flag.
    Glide.with(BaseApplication.getContext())
        .load(this)
        .addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(true)
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(false)
                return false
            }

        })
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .preload()
}

/**
 * 模糊背景
 */
fun ImageView.blur(s: String) {
    Glide.with(BaseApplication.getContext())
        .load(s)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
        .into(this)
}
