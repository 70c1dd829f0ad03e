package com.brivonia.meditation.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.brivonia.meditation.AppRun
import com.melrenia.des.common.UserInfoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AvatarTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPickedPictureIsAskedForCroppedCompressedUploadedAndShown() {
        val settings = SettingsRun.openSettings().get()
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        settings.binding!!.h.performClick()
        AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true }
        AppRun.latestPopup()!!.contentView.findViewById<View>(com.evnevel.kcr.baselibs.R.id.tv_permission_sure).performClick()

        // Android asks for storage; the user allows
        val ask = shadowOf(settings).nextStartedActivityForResult.intent
        val asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(app).grantPermissions(*asked)
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))

        // the system picker gives a picture
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // uCrop's screen crops it
        val crop = shadowOf(settings).nextStartedActivityForResult
        // uCrop's crop screen can't run here (see pom.xml): the test gives its answer, the square it writes
        assertEquals(com.yalantis.ucrop.UCrop.REQUEST_CROP, crop.requestCode)
        val out = crop.intent.getParcelableExtra<Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        File(out.path!!).outputStream().use { Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out))

        // Luban writes a smaller JPEG, which is uploaded and becomes the avatar
        assertTrue(AppRun.idleUntil { AppRun.server.calls("wwyy/meditation/user/updateAvatar").isNotEmpty() })
        val sent = AppRun.server.calls("wwyy/course/uploadFile").single()["params"]!!
        val name = Regex("\"fileName\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
        assertTrue(name.endsWith(".jpg") && AppRun.server.receivedFile(name)!!.size < File(out.path!!).length())
        val avatar = AppRun.server.calls("wwyy/meditation/user/updateAvatar").single()["avatar"]!!
        assertTrue(avatar.endsWith("/$name"))
        assertTrue(AppRun.idleUntil { UserInfoStore.getCachedUser()?.avatar == avatar })
    }
}
