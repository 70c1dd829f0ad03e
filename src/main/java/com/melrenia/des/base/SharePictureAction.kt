/*
 * Loads the picture named by the share bean's url, shares it to WeChat through the login provider,
 * and reports the outcome to the page through sendJsResult. A url containing "base64" is decoded
 * in place. Any other url is fetched to a file by Glide with a blocking get, which needs a
 * background thread. Both ObjectRefs are read when invoke runs, not at construction.
 */
package com.melrenia.des.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toastException
import kotlin.jvm.internal.Ref

internal class SharePictureAction(
    val jsCallShareBean: Ref.ObjectRef<JsCallShareBean?>,
    val fragment: BaseH5Fragment2<*>,
    val jsCallBean: Ref.ObjectRef<JsCallBean?>
) : () -> Unit {

    override fun invoke() {
        // A null share bean or a null url returns without sending any result to the page.
        val imgUrl = jsCallShareBean.element
        if (imgUrl != null) {
            val url = imgUrl.url
            if (url != null) {
                var bitmap: Bitmap?
                try {
                    // Any url containing the text base64 takes this path, and the string from
                    // getBase64String is what gets decoded.
                    if (url.contains("base64")) {
                        // base64图片
                        val bytes = Base64.decode(url.getBase64String(), Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } else {
                        // 网络图片
                        val fileF = Glide.with(BaseApplication.context)
                            .asFile().load(url).submit().get()
                        if (fileF != null) {
                            bitmap = BitmapFactory.decodeFile(
                                fileF.absolutePath
                            )
                            LogUtils.logd("wwyySharePicture  ${bitmap?.byteCount}")
                        } else {
                            bitmap = null
                        }
                    }
                    // A failed decode gives null, and a zero byteCount also counts as failure, so
                    // the page gets success false.
                    if (bitmap != null && bitmap.byteCount > 0) {
                        val transaction = ImageLoadUtil.buildTransaction(null)
                        val provider = ARouterUtil.getLoginByALiProvider()
                        // A missing provider skips sharing but still reports success with the
                        // share type.
                        if (provider != null) {
                            // The last argument is true for urls ending in .png in any case, e.g.
                            // photo.PNG. The type goes through getEmpty first.
                            provider.shareToWechat(
                                imgUrl.type.getEmpty(),
                                bitmap,
                                transaction,
                                url.endsWith(".png", ignoreCase = true)
                            )
                        }
                        val callBack = CallJsBean().apply {
                            shareType = imgUrl.type
                        }
                        fragment.sendJsResult(jsCallBean.element, callBack, true)
                    } else {
                        fragment.sendJsResult(jsCallBean.element, CallJsBean(), false)
                    }
                } catch (e: java.lang.Exception) {
                    fragment.sendJsResult(jsCallBean.element, CallJsBean(), false)
                    e.toastException("保存图片出错")
                }
            }
        }
    }
}
