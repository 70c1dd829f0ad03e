package com.melrenia.des.utils.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.melrenia.des.utils.BitmapUtil
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners that type names by radius (px); BitmapUtil draws
 * them. context is kept for callers that pass it and is not used.
 */
class RoundCornersTransformation(
    context: Context?,
    private val radius: Int,
    private val type: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return BitmapUtil.roundedCorners(toTransform, radius, type)
    }

    /**
     * Glide caches transformed images by this key, so it must differ for each radius and type.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$type".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundCornersTransformation && other.radius == radius && other.type == type

    override fun hashCode(): Int = ID.hashCode() + radius * 10 + type.ordinal

    private companion object {
        const val ID = "com.melrenia.des.utils.transform.RoundCornersTransformation"
    }
}
