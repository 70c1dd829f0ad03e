package com.brivonia.meditation.h5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.brivonia.meditation.AppRun
import com.evnevel.kcr.baselibs.R
import com.google.gson.Gson
import com.melrenia.des.widget.dialog.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The comment pop a page opens: text and a picked picture, uploaded, then handed to the page. */
@RunWith(RobolectricTestRunner::class)
class H5CommentTest {

    @Test
    fun postingACommentUploadsItsPictureAndAnswersThePageWithTheUrls() {
        val main = H5Run.openMainScreen()
        val page = H5Run.tab(main, 2)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val params = """{"title":"Your thoughts","path":"practice","pictureCount":3,"textCount":50}"""
        H5Run.callBridge(page, "wwyyShowPopComment", """{"successCb":"post","failCb":"postFail","params":${Gson().toJson(params)}}""")

        var pop: View? = null
        assertTrue(AppRun.idleUntil { pop = page.childFragmentManager.fragments.filterIsInstance<BaseDialog>().firstOrNull()?.view; pop != null })
        assertTrue(AppRun.texts(pop).contains("Your thoughts"))
        pop!!.findViewById<EditText>(R.id.et_comment).setText("Calm today")
        // the picker hands back one picture
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        page.onActivityResult(202, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        pop!!.findViewById<View>(R.id.tv_comment_post).performClick()

        val answer = H5Run.awaitCallback(page, "post")!!
        assertEquals(1, AppRun.server.calls("wwyy/course/uploadFile").size)
        val host = AppRun.server.baseUrl()
        assertEquals("""javascript:post({"content":"Calm today","anonymity":0,"pictures":"${host}files/1/picked.jpg"})""", answer)
        assertTrue("the pop closes", page.childFragmentManager.fragments.none { it is BaseDialog && it.isVisible })
    }
}
