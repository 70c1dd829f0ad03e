package com.brivonia.meditation.h5

import android.Manifest
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.brivonia.meditation.AppRun
import com.evnevel.kcr.baselibs.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The bridge methods every H5 page has (BaseH5Fragment2.BaseJavaScriptinterface), called as the page calls them. */
@RunWith(RobolectricTestRunner::class)
class H5BaseBridgeTest {

    private fun call(cb: String, params: String) = """{"successCb":"$cb","failCb":"${cb}Fail","params":${Gson().toJson(params)}}"""

    private fun pngBase64(): String {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun png(width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out)
        return out.toByteArray()
    }

    @Test
    fun aPageChecksSupportReadsLoginStateSharesAndSavesPicturesShowsPopsAndChecksPermissions() {
        val main = H5Run.openMainScreen()
        val page = H5Run.tab(main, 3)

        H5Run.callBridge(page, "wwyyCheckSupport", call("sup", """{"wwyySavePicture":1,"wwyyPay":1,"wwyyFly":1}"""))
        assertEquals("""javascript:sup({"wwyyFly":false,"wwyyPay":true,"wwyySavePicture":true})""", H5Run.awaitCallback(page, "sup"))

        H5Run.callBridge(page, "wwyyGetUserInfo", call("user", "{}"))
        assertEquals("""javascript:user({"isLogin":false})""", H5Run.awaitCallback(page, "user"))

        H5Run.callBridge(page, "wwyySharePicture", call("share", """{"url":"${pngBase64()}","type":"2"}"""))
        assertEquals("""javascript:share({"shareType":"2"})""", H5Run.awaitCallback(page, "share"))
        H5Run.callBridge(page, "wwyySharePicture", call("bad", """{"url":"${AppRun.server.baseUrl()}files/9/none.png"}"""))
        assertEquals("a picture that can't be had fails", "javascript:badFail({})", H5Run.awaitCallback(page, "badFail"))

        H5Run.callBridge(page, "wwyySavePicture", call("save", """{"url":"${pngBase64()}"}"""))
        assertEquals("javascript:save({})", H5Run.awaitCallback(page, "save"))
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single()
        assertEquals("the picture goes into the gallery", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))

        H5Run.callBridge(page, "wwyyShowTextPop", call("text", """{"title":"Rules","text":"Be kind","imgurls":"a.png,b.png"}"""))
        assertEquals("javascript:text({})", H5Run.awaitCallback(page, "text"))
        val pop = AppRun.latestPopup()!!
        assertTrue(AppRun.texts(pop.contentView).containsAll(listOf("Rules", "Be kind")))
        pop.contentView.findViewById<android.view.View>(R.id.btn_close).performClick()

        val wide = AppRun.server.putFile("wide.png", png(40, 20))
        val tall = AppRun.server.putFile("tall.png", png(20, 40))
        H5Run.callBridge(page, "wwyyPhotoBrowser", call("photo", """{"index":1,"photoList":["$wide","$tall"]}"""))
        assertEquals("javascript:photo({})", H5Run.awaitCallback(page, "photo"))
        val browser = AppRun.latestPopup()!!
        assertTrue(browser !== pop && browser.isShowing)
        val pager = browser.contentView.findViewById<ViewPager>(R.id.vp_photo)
        fun shown() = (pager.children.firstOrNull { it.tag == pager.currentItem } as ImageView?)?.drawable
        assertTrue("the second picture (tall) shows", AppRun.idleUntil { shown()?.let { it.intrinsicHeight > it.intrinsicWidth } == true })
        pager.currentItem = 0
        assertTrue("the first picture (wide) shows", AppRun.idleUntil { shown()?.let { it.intrinsicWidth > it.intrinsicHeight } == true })
        browser.contentView.findViewById<View>(R.id.img_close).performClick()
        assertFalse(browser.isShowing)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        H5Run.callBridge(page, "wwyySetAppPermission",
            call("perm", """{"permission":[{"type":"CAMERA","action":"check"},{"type":"RECORD_AUDIO","action":"check"}]}"""))
        val answer = H5Run.awaitCallback(page, "perm")!!
        assertTrue(answer, answer.contains(""""type":"CAMERA","action":"check","isPermission":1"""))
        assertTrue(answer, answer.contains(""""type":"RECORD_AUDIO","action":"check","isPermission":0"""))
    }
}
