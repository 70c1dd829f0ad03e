/*
 * Makes a copy of a bitmap with the corners named by CornerType rounded. roundedCorners converts
 * the input to an alpha-capable config if needed, takes a same-sized result bitmap from Glide's
 * pool and paints the source onto it through a BitmapShader. drawRoundRect picks a helper that
 * builds the shape from plain rectangles plus quarter-circle pie slices, leaving the outside of
 * each rounded corner transparent. The converted intermediate goes back to the pool, while the
 * result stays with the caller.
 */
package com.melrenia.des.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.transform.RoundCornersTransformation.CornerType
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

object BitmapUtil {
  /**
   * 画布裁剪到圆角
   * @param inBitmap
   * @param roundingRadius         半径
   * @param type                   圆角样式
   */
  fun roundedCorners(
    inBitmap: Bitmap,
    roundingRadius: Int,
    type: CornerType = CornerType.ALL
  ): Bitmap {
    // Both the result and any converted copy come from this pool; Glide's pool hands out bitmaps
    // with transparent pixels, so areas no shape covers stay clear.
    val pool = Glide.get(BaseApplication.getInstance()).bitmapPool
    
    val inConfig = getAlphaSafeConfig(inBitmap)
    val toTransform = getAlphaSafeBitmap(pool, inBitmap)
    val result = pool.get(toTransform.width, toTransform.height, inConfig)
    // Marks the result as having alpha even if the pooled bitmap was flagged opaque, so the cut
    // corners render transparent.
    result.setHasAlpha(true)
    // Source and result have the same size, so the shader paints each source pixel at its own
    // position inside whatever shape is drawn.
    val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader = shader
    
    val canvas = Canvas(result)
    // Any exception while drawing is caught and dropped, and the result is returned anyway.
    try {
      drawRoundRect(
          canvas,
          paint,
          result.width.toFloat(),
          result.height.toFloat(),
          type,
          roundingRadius
      )
    } catch (e: Exception) {
    }
    // Only the intermediate copy goes to pool.put; the caller's bitmap is never passed there.
    if (toTransform != inBitmap) {
      pool.put(toTransform)
    }
    // The returned bitmap is not put back in the pool here.
    return result
  }
  
  private fun clear(canvas: Canvas) {
    canvas.setBitmap(null)
  }
  
  private fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
    // Keeps RGBA_F16 on API 26 and above so wide-range pixels are not narrowed; every other
    // config, such as RGB_565, maps to ARGB_8888.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && Bitmap.Config.RGBA_F16 == inBitmap.config
    ) {
      Bitmap.Config.RGBA_F16 // Avoid converting to 8888
    } else Bitmap.Config.ARGB_8888
  }
  
  private fun getAlphaSafeBitmap(
    pool: BitmapPool,
    maybeAlphaSafe: Bitmap
  ): Bitmap {
    val safeConfig = getAlphaSafeConfig(maybeAlphaSafe)
    // An ARGB_8888 input is returned as is, while an RGB_565 input is copied into a pooled
    // ARGB_8888 bitmap so it can hold transparency.
    if (safeConfig == maybeAlphaSafe.config) {
      return maybeAlphaSafe
    }
    val argbBitmap = pool.get(maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig)
    val canvas = Canvas(argbBitmap)
    canvas.drawBitmap(maybeAlphaSafe, 0f, 0f, null)
    
    return argbBitmap
  }
  
  /**
   * 判断绘制的类型
   * @param canvas
   * @param paint
   * @param width
   * @param height
   * @param type 绘制类型
   * @param roundPx
   */
  private fun drawRoundRect(
    canvas: Canvas, paint: Paint, width: Float, height: Float, type: CornerType,
    roundPx: Int
  ) {
    val radius: Float = roundPx.toFloat()
    // ALL and the else branch both draw one rounded rectangle with equal x and y radius; every
    // other type goes to a helper that takes the integer radius.
    when (type) {
      CornerType.LEFT_TOP -> {
        drawLeftTopCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.LEFT_BOTTOM -> {
        drawLeftBottomCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.RIGHT_TOP -> {
        drawRightTopCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.RIGHT_BOTTOM -> {
        drawRightBottomCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.LEFT -> {
        drawLeftCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.RIGHT -> {
        drawRightCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.BOTTOM -> {
        drawBottomCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.TOP -> {
        drawTopCorner(canvas, paint, width, height, roundPx)
      }
      
      CornerType.ALL -> {
        canvas.drawRoundRect(
            RectF(0f, 0f, width, height),
            radius,
            radius,
            paint
        )
      }
      
      else -> {
        canvas.drawRoundRect(
            RectF(0f, 0f, width, height),
            radius,
            radius,
            paint
        )
      }
    }
  }
  
  private fun drawLeftTopCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //正中间的矩形
    var mRect = RectF(
        radius.toFloat(),
        0f,
        width,
        height
    )
    // Helpers fill everything but the rounded corner squares with rectangles, then draw each
    // corner as a pie slice (useCenter true) in a 2r by 2r box. With w=100, h=60, r=10 this draws
    // (10,0,100,60), then (0,10,10,60), then a slice in (0,0,20,20).
    canvas.drawRect(mRect, paint)
    //左边矩形
    mRect = RectF(0f, radius.toFloat(), radius.toFloat(), height)
    canvas.drawRect(mRect, paint)
    //左上角圆角矩形
    mRect = RectF(
        0f,
        0f,
        radius.toFloat() * 2,
        radius.toFloat() * 2
    )
    // Angles start at the right and run clockwise on screen, so 180 to 270 is the top-left
    // quarter; the part of square (0,0,r,r) outside the slice stays transparent.
    canvas.drawArc(mRect, 180f, 90f, true, paint)
  }
  
  private fun drawLeftBottomCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //正中间的矩形
    var mRect = RectF(
        0f, 0f, width, height - radius
    )
    canvas.drawRect(mRect, paint)
    //下边矩形
    mRect = RectF(
        radius.toFloat(), height - radius, width, height
    )
    canvas.drawRect(mRect, paint)
    //左下角圆角矩形
    mRect = RectF(
        0f,
        height - radius.toFloat() * 2,
        radius.toFloat() * 2, height
    )
    // The sweep from 90 to 180 covers the bottom-left quarter of the box.
    canvas.drawArc(mRect, 90f, 90f, true, paint)
  }
  
  private fun drawRightTopCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //正中间的矩形
    var mRect = RectF(
        0f, 0f, width - radius, height
    )
    canvas.drawRect(mRect, paint)
    //右边矩形
    mRect = RectF(width - radius, radius.toFloat(), width, height)
    canvas.drawRect(mRect, paint)
    //右上角圆角矩形
    mRect = RectF(
        width - radius.toFloat() * 2, 0f,
        width, radius.toFloat() * 2
    )
    // The sweep from 270 to 360 covers the top-right quarter.
    canvas.drawArc(mRect, 270f, 90f, true, paint)
  }
  
  private fun drawRightBottomCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //正中间的矩形
    var mRect = RectF(
        0f, 0f, width, height - radius
    )
    canvas.drawRect(mRect, paint)
    //下边矩形
    mRect = RectF(
        0f, height - radius, width - radius, height
    )
    canvas.drawRect(mRect, paint)
    //右下角矩形
    mRect = RectF(
        width - radius.toFloat() * 2,
        height - radius.toFloat() * 2, width, height
    )
    // The sweep from 0 to 90 covers the bottom-right quarter.
    canvas.drawArc(mRect, 0f, 90f, true, paint)
  }
  
  private fun drawLeftCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //右边矩形
    var mRect = RectF(
        radius.toFloat(),
        0f, width, height
    )
    canvas.drawRect(mRect, paint)
    
    //左边矩形
    mRect = RectF(
        0f, radius.toFloat(),
        radius.toFloat(), height - radius
    )
    // This strip runs from y r to h - r, e.g. 10 to 50 for h=60 and r=10, leaving both left corner
    // squares to the two slices.
    canvas.drawRect(mRect, paint)
    
    //左上角圆角矩形
    mRect = RectF(
        0f,
        0f,
        radius.toFloat() * 2,
        radius.toFloat() * 2
    )
    canvas.drawArc(mRect, 180f, 90f, true, paint)
    
    //左下角圆角矩形
    mRect = RectF(
        0f,
        height - radius.toFloat() * 2,
        radius.toFloat() * 2, height
    )
    canvas.drawArc(mRect, 90f, 90f, true, paint)
  }
  
  private fun drawRightCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //左边矩形
    var mRect = RectF(
        0f,
        0f,
        width - radius,
        height
    )
    canvas.drawRect(mRect, paint)
    
    //右边矩形
    mRect = RectF(
        width - radius,
        radius.toFloat(),
        width, height - radius
    )
    // Mirrors drawLeftCorner: the right strip spans y r to h - r, and the slices at 270 and 0
    // round the top-right and bottom-right corners.
    canvas.drawRect(mRect, paint)
    
    //右上角圆角矩形
    mRect = RectF(
        width - radius.toFloat() * 2,
        0f,
        width,
        radius.toFloat() * 2
    )
    canvas.drawArc(mRect, 270f, 90f, true, paint)
    
    //右下角圆角矩形
    mRect = RectF(
        width - radius.toFloat() * 2,
        height - radius.toFloat() * 2,
        width,
        height
    )
    canvas.drawArc(mRect, 0f, 90f, true, paint)
  }
  
  private fun drawTopCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //下边矩形
    var mRect = RectF(
        0f,
        radius.toFloat(), width, height
    )
    canvas.drawRect(mRect, paint)
    
    //上边矩形
    mRect = RectF(
        radius.toFloat(),
        0f,
        width - radius, radius.toFloat()
    )
    // The top strip spans x r to w - r, e.g. 10 to 90 for w=100 and r=10, so only the two top
    // corner squares are left to the slices.
    canvas.drawRect(mRect, paint)
    
    //左上角圆角矩形
    mRect = RectF(
        0f,
        0f,
        radius.toFloat() * 2,
        radius.toFloat() * 2
    )
    canvas.drawArc(mRect, 180f, 90f, true, paint)
    
    //右上角圆角矩形
    mRect = RectF(
        width - radius.toFloat() * 2,
        0f, width,
        radius.toFloat() * 2
    )
    canvas.drawArc(mRect, 270f, 90f, true, paint)
    
    
  }
  
  private fun drawBottomCorner(
    canvas: Canvas,
    paint: Paint,
    width: Float,
    height: Float,
    radius: Int
  ) {
    //上边边矩形
    var mRect = RectF(
        0f, 0f, width, height - radius
    )
    canvas.drawRect(mRect, paint)
    
    //下边矩形
    mRect = RectF(
        radius.toFloat(), height - radius, width
        - radius, height
    )
    // The bottom strip spans x r to w - r, leaving the two bottom corner squares to the slices
    // starting at 90 and 0.
    canvas.drawRect(mRect, paint)
    
    //左下角圆角矩形
    mRect = RectF(
        0f,
        height - radius.toFloat() * 2,
        radius.toFloat() * 2, height
    )
    canvas.drawArc(mRect, 90f, 90f, true, paint)
    
    //右下角圆角矩形
    mRect = RectF(
        width - radius.toFloat() * 2,
        height - radius.toFloat() * 2,
        width, height
    )
    canvas.drawArc(mRect, 0f, 90f, true, paint)
  }
}
