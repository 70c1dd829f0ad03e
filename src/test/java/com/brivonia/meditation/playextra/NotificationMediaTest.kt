package com.brivonia.meditation.playextra

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.play.PlayRun
import com.melrenia.des.utils.BlueHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The play service's foreground notification and its buttons, a media button, the headset unplugged
 * and a call taking the audio focus; close stops playback.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationMediaTest {

    /** The button's PendingIntent as the notification holds it (NO_CREATE: null if the app made none). */
    private fun button(action: String) = PendingIntent.getBroadcast(PlayRun.app, 200,
        Intent(action).setPackage(PlayRun.app.packageName), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!

    private fun awaitPlaying(playing: Boolean) = assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice == playing })

    @Test
    fun notificationButtonsMediaKeysHeadsetAndCallsControlPlayback() {
        shadowOf(PlayRun.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val play = PlayRun.playMeditation()
        play.onWindowFocusChanged(true)
        val service = PlayRun.service!!
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(Notification.CATEGORY_TRANSPORT, notification.category)
        assertEquals(ActivityPlay::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        button(ManagePlay.actionPlayPause).send()
        awaitPlaying(false)
        button(ManagePlay.actionPlayPause).send()
        awaitPlaying(true)

        val field = BlueHelper::class.java.getDeclaredField("mMediaSession").apply { isAccessible = true }
        val session = field.get(null) as MediaSessionCompat
        assertTrue(session.isActive)
        // the system hands a media key to the active session's callback
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        val callback = Class.forName(MediaSessionCompat::class.java.name + "\$MediaSessionImpl").getMethod("getCallback")
            .apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            callback.onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        }
        awaitPlaying(false)
        ManagePlay.setVoiceState(false)
        awaitPlaying(true)

        PlayRun.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        awaitPlaying(false)
        ManagePlay.setVoiceState(false)
        awaitPlaying(true)

        val audio = shadowOf(PlayRun.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val focus = audio.lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        awaitPlaying(false)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        awaitPlaying(true)

        button(ManagePlay.actionClose).send()
        awaitPlaying(false)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
