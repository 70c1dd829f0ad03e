/*
 * Helpers for Android views, activities and bitmaps: they switch an activity between fullscreen
 * landscape and portrait, shrink images toward a kilobyte budget, gate actions behind login, set
 * up a text/image button from a JsCallParamsBean, send floating-player action codes and debounce
 * clicks. The bitmap helpers stand alone: compressImage returns encoded bytes, while the two scale
 * helpers return decoded bitmaps. Both isInvalidClick overloads keep the last accepted click time
 * in the same ViewIds.invalid_click tag, so using both on one view makes each see the other's
 * clicks.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.permission.FloatPermissionManager
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

/**
 * isH later reads back only requestedOrientation, so it returns true only while
 * SCREEN_ORIENTATION_LANDSCAPE is set, whether here or elsewhere.
 */
fun Activity.changeH(isH:Boolean){
    if (isH){
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }else{
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * The view's layoutParams must be ConstraintLayout.LayoutParams, or the cast throws; ratio uses
 * ConstraintLayout's dimension ratio format, such as "16:9".
 */
fun View.setRatio(ratio:String) {
    val params = this.layoutParams
    //设置比例
    (params as ConstraintLayout.LayoutParams).dimensionRatio = ratio
}

/**
 * size is a target in KB and must not be zero, since it divides. The first quality comes from the
 * in-memory size: a 4,000,000-byte bitmap with size 100 gives times 3906/100=39 and quality
 * 100/39=2. The loop then halves quality (2, 1, 0) until the output fits. Integer division by 1024
 * lets output up to size*1024+1023 bytes pass.
 */
fun compressImage(image:Bitmap, size:Int, ispng:Boolean) :ByteArray{
    val baos = ByteArrayOutputStream()
    var format = Bitmap.CompressFormat.JPEG
    if (ispng){
        format = Bitmap.CompressFormat.PNG
    }
    var times = image.allocationByteCount/1024/size
    if (times <= 0) {
        times = 1
    }
    var options = 100/times
    if (options <= 0) {
        options = 1
    }

    image.compress(format, options, baos)
    LogUtils.logd("compressImage onWechatShare 3 size=${baos.toByteArray().size/1024}  times=$times")
    while (baos.toByteArray().size / 1024 > size && options > 0) {
        LogUtils.logd("compressImage onWechatShare 3 toByteArray=${baos.toByteArray().size/1024} size=${size} options=$options")
        baos.reset() // 重置baos即清空baos
        image.compress(format, options, baos) // 这里压缩options%，把压缩后的数据存放到baos中
        options /= 2 // 每次都减少一半质量
    }
    // PNG encoding ignores quality, so the first loop cannot shrink PNG output; if it is still too
    // big, this pass re-encodes as JPEG at quality 10, 5, 2, 1. PNG output that already fits stays
    // PNG.
    if (ispng){
        format =  Bitmap.CompressFormat.JPEG
        options = 10
        while (baos.toByteArray().size / 1024 > size && options > 0) {
            LogUtils.logd("compressImage onWechatShare 4 toByteArray=${baos.toByteArray().size/1024} size=${size}  options=$options")
            baos.reset() // 重置baos即清空baos
            image.compress(format, options, baos) // 这里压缩options%，把压缩后的数据存放到baos中
            options /= 2 // 每次都减少一半质量
        }
    }
    val byteArray = baos.toByteArray()
    return byteArray
}
 /**
  * Calls are serialized. Only when both maxima are 0 are they replaced by the display size. If
  * rawBitmap already fits the KB budget, it is returned unchanged, even when it is larger than the
  * max box.
  */
 @Synchronized
fun scaleImgByMatrix(rawBitmap:Bitmap, size: Int, maxWidth: Int = 0, maxHeight: Int = 0, isAlpha:Boolean = true): Bitmap {
    var maxW = maxWidth
    var maxH = maxHeight
    if (maxW == 0 && maxH == 0) {
        maxW = DensityUtil.getDisplayWidth(BaseApplication.getInstanceOrCreate())
        maxH = DensityUtil.getDisplayHeight(BaseApplication.getInstanceOrCreate())
    }
    // Fit scale, for example 2000x1000 in 1080x1920: 1.85 wide against 0.52 high, so scale =
    // 1080/2000 = 0.54. It is only a starting point, because the loop subtracts 0.1 before every
    // draw.
    var scale = 1.0f //缩放比
    //原图的大小小于要求的大小，则不进行缩放
    if (rawBitmap.width > maxW || rawBitmap.height > maxH) {
        //原图的大小大于要求的大小，则按比例缩小至最大为要求大小
        val scaleWidth = rawBitmap.width.toFloat()/maxW.toFloat()
        val scaleHeight = rawBitmap.height.toFloat()/maxH.toFloat()
        scale = if (scaleWidth > scaleHeight) {
            //原图宽边对准View框宽边
            maxW.toFloat() / rawBitmap.width.toFloat()
        } else {
            //原图高边对准View框高边
            maxH.toFloat() / rawBitmap.height.toFloat()
        }
    }
    val matrix = Matrix() //位图变换
    LogUtils.logd("scaleImgByMatrix onWechatShare 4 toByteArray=${rawBitmap.allocationByteCount} scale=$scale  getWidth=${rawBitmap.width} getHeight=${rawBitmap.height} $rawBitmap")
    // RGB_565 uses half the bytes per pixel of ARGB_8888 but drops alpha, so the loop reaches the
    // budget sooner.
    var config = Bitmap.Config.ARGB_8888
    var count = 0;
    if (!isAlpha){
        config = Bitmap.Config.RGB_565
    }
    var bitmap = rawBitmap
    // Each pass scales the previous pass's bitmap, so reductions compound: 2000 wide becomes 880
    // at 0.44, then about 299 at 0.34. The loop also stops once scale falls to 0.1, so the result
    // can still be over budget.
    while (bitmap.allocationByteCount > size * 1024 && scale > 0.1f) {
        scale -= 0.1f //每次尺寸缩小0.1
        matrix.setScale(scale, scale) //设置缩放比
        //按原图位图创建新位图
        val newBitmap = Bitmap.createBitmap(
            (bitmap.width * scale).roundToInt().coerceAtLeast(1),
            (bitmap.height * scale).roundToInt().coerceAtLeast(1),
            config
        )
        val canvas = Canvas(newBitmap) //画布
        canvas.drawBitmap(bitmap, matrix, Paint())
        // count is 0 only while bitmap is still rawBitmap. Only intermediate bitmaps made here are
        // recycled; the caller's bitmap is never recycled.
        if (count > 0 && !bitmap.isRecycled){
            bitmap.recycle()
        }
        count++
        LogUtils.logd("scaleImgByMatrix onWechatShare 4 toByteArray=${newBitmap.allocationByteCount} scale=$scale  getWidth=${newBitmap.width} getHeight=${newBitmap.height} $rawBitmap")
        bitmap = newBitmap
    }
    return bitmap
}

/**
 * Decodes twice: first the bounds only, then with a sample size. The file must decode to an image,
 * or the bitmap property reads fail.
 */
fun scaleImgByinSampleSize(file: File,size: Int, maxWidth: Int, maxHeight: Int): Bitmap {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // With inJustDecodeBounds this returns no pixels; it only fills outWidth and outHeight.
    var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    //缩放比，因为是等比例缩放，所以宽和高设为统一的
    val scale: Int
    // 源图片的宽度
    val origialWidth: Int = options.outWidth
    if (origialWidth > maxWidth || options.outHeight > maxHeight) {
        val widthScale = (origialWidth.toFloat() / maxWidth.toFloat())
        val heightScale = (options.outHeight.toFloat() / maxHeight.toFloat())
        // Adding 0.5 and then rounding gives floor(scale)+1. For example, 4000x3000 in 1080x1920
        // gives 3.70 → 4, and exactly 2.0 gives 3.
        scale = if(widthScale>heightScale){
            (widthScale + 0.5f).roundToInt()
        }else{
            (heightScale + 0.5f).roundToInt()
        }
    } else {
        scale = 1
    }
    //inJustDecodeBounds赋值为false后，bitmap是有内容的
    options.inJustDecodeBounds = false
    options.inSampleSize = scale
    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    LogUtils.logd("scaleImgByinSampleSize  onWechatShare 4  $maxWidth  $maxHeight toByteArray=${bitmap?.allocationByteCount} inSampleSize=${options.inSampleSize}  getWidth=${bitmap.width} getHeight=${bitmap.height} $bitmap")
  // Re-decodes the whole file with inSampleSize one higher each pass until the bitmap's allocation
  // fits in size KB.
  while (bitmap.allocationByteCount > size * 1024) {
      options.inSampleSize++
      bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
      LogUtils.logd("scaleImgByinSampleSize 2 onWechatShare 4 toByteArray=${bitmap?.allocationByteCount} inSampleSize=${options.inSampleSize}  getWidth=${bitmap.width} getHeight=${bitmap.height} $bitmap")
  }
    return bitmap
}


fun Activity.isH():Boolean{
    return requestedOrientation== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}


/**
 * When not logged in, opens login through ARouterUtil, passing the activity when the context is
 * one, and returns false so the caller stops.
 */
fun Context.loginTologin():Boolean{
    return if (isLogin()) {
        true
    }else{
        if (this is Activity) {
            ARouterUtil.toLoginActivity(this)
        }else{
            ARouterUtil.toLoginActivity()
        }
        false
    }
}


/**
 * Text is set only when non-empty. Its color is applied only when longer than 6 characters
 * ("#FF0000" passes, "FF0000" does not), and bad colors are ignored. imgRes takes precedence over
 * imgurl. Each view's shown state follows whether its content is present, and a null jsCall passes
 * false for both.
 */
fun setAppRightOnActivity(textView: TextView?, imageView: ImageView?, jsCall: JsCallParamsBean?, onClickListener:View.OnClickListener){
    if (!(jsCall?.text.isNullOrEmpty())) {
        textView?.text = jsCall?.text.getEmpty()
        if (!(jsCall?.textColor.isNullOrEmpty())  && (jsCall?.textColor?.length).toIntOrZero() > 6 ) {
            try {
                textView?.setTextColor(Color.parseColor(jsCall?.textColor))
            } catch (e: IllegalArgumentException) {
            }
        }
        textView?.textSize = 14f
        textView?.setOnClickListener { onClickListener.onClick(it) }
    }
    if (!(jsCall?.imgRes==null)){
        imageView?.setImageResource(jsCall?.imgRes!!)
    }else{
        if (!(jsCall?.imgurl.isNullOrEmpty())){
            imageView?.loadCenterInside(jsCall?.imgurl)
        }
    }
    imageView?.setOnClickListener { onClickListener.onClick(it) }
    imageView?.viewShow(!(jsCall?.imgurl.isNullOrEmpty()) || jsCall?.imgRes!=null)
    textView?.viewShow(!(jsCall?.text.isNullOrEmpty()))
}

/**
 * Nothing runs unless logged in. Video: code 1 if voice exists, then 3 (only when isReStart if
 * video already exists). Otherwise: code 1 if video exists, then 2 when isReStart (and a left-off
 * play resumes) if voice exists, else 4. One call can fire two codes.
 */
fun openBottomPlay(isVideo:Boolean?, activity: FragmentActivity, isReStart:Boolean = true, onAction: (result: Int) -> Unit){
    if (activity.loginTologin()) {
        if (isVideo.toBooleanNonNull()) {
            if (FloatPermissionManager.getInstance().isVoiceTypeExist) {
                onAction(1)
            }
            if (FloatPermissionManager.getInstance().isVideoTypeExist) {
                if (isReStart) {
                    onAction(3)
                }
            } else {
                onAction(3)
            }
        }else{
            if (FloatPermissionManager.getInstance().isVideoTypeExist) {
                onAction(1)
            }
            if (FloatPermissionManager.getInstance().isVoiceTypeExist) {
                if (isReStart) {
                    onAction(2)
                }
                if (FloatPermissionManager.getInstance().isLeftPlay) {
                    FloatPermissionManager.getInstance().resumePlay()
                }
            } else {
                onAction(4)
            }
        }
    }
}

/**
 * Takes a layout dimension, not a spec: WRAP_CONTENT becomes UNSPECIFIED, and any other value
 * becomes EXACTLY with that value's size bits.
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    val mode: Int
    mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}


/**
 * submit().get() blocks until Glide finishes, so Html must call this off the main thread. Only
 * ExecutionException yields null; bounds set to intrinsic size make Html lay the image out at
 * natural size.
 */
fun getImageGetter(): Html.ImageGetter{
    return Html.ImageGetter(fun (source: String?): Drawable? {
        val drawable = try {
            Glide.with(BaseApplication.getInstanceOrCreate()).asDrawable().load(source).submit().get()
        } catch (e: java.util.concurrent.ExecutionException) {
            return null
        }
        try {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        } catch (e: java.lang.NullPointerException) {
        }
        return drawable
    })
}

/**
 * Toggles between gone and visible by the current isVisiable result.
 */
fun View.setMaskVisiable(){
    if (isVisiable(this)){
        viewGone(this)
    }else{
        viewVisible(this)
    }
}


fun View.isInvalidClick(intervalMillis: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener { view->
        // checked on every click so that quick repeated clicks are ignored
        val currentTime = System.currentTimeMillis()
        // A missing tag counts as time 0, so the first click passes. Rejected clicks do not update
        // the tag, so the window runs from the last accepted click: with 500 ms, accepted at 1000,
        // click at 1300 is ignored, and click at 1550 runs.
        val isInvalidClick = (currentTime - (if (getTag(ViewIds.invalid_click) != null) getTag(ViewIds.invalid_click) as Long else 0L)) < intervalMillis
        if (!isInvalidClick){
            setTag(ViewIds.invalid_click,currentTime)
            onClick(view)
        }else{
            Log.d("isInvalidClick","重复点击了")
        }
    }
}

/**
 * 防止连续点击的View 的扩展函数
 * @param defaultTime Long
 * @return Boolean
 */
fun View.isInvalidClick(defaultTime: Long = 500): Boolean {
    val currentTime = System.currentTimeMillis()
    // Returns true for a repeat, so the caller should skip its action; only an accepted click
    // stamps the tag.
    val isInvalid = (currentTime - (if (getTag(ViewIds.invalid_click) != null) getTag(ViewIds.invalid_click) as Long else 0L)) < defaultTime
    if (!isInvalid){
        setTag(ViewIds.invalid_click,currentTime)
    }else{
        Log.d("isInvalidClick","重复点击了")
    }
    return isInvalid
}




/**
 * Only afterTextChanged is forwarded; each call adds another watcher, so calling twice runs both
 * callbacks.
 */
fun EditText.onAfterTextChanged(callback: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = callback(editable)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
