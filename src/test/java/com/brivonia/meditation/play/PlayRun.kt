package com.brivonia.meditation.play

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.business.play.manage.ServicePlay
import com.brivonia.meditation.h5.H5Run
import com.brivonia.meditation.view.pop.TicketClipPop
import com.brivonia.meditation.awaitScreen
import com.brivonia.meditation.account.logInWithPhone
import com.google.gson.Gson
import com.melrenia.des.utils.isLogin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Gets a meditation playing as a user would: the main screen (logged in as a phone number's user),
 * the practice page's play route, the download, the player screen and its service. It also plays
 * the system's parts that Robolectric leaves out: DownloadManager's download, starting the service
 * the app started, and the decoder's reading of the downloaded file (ShadowMediaPlayer's media info).
 */
object PlayRun {
    /** A member (VIP: openMainScreenAs sets it on the stand-in before the login), and a user who is not one. */
    const val MEMBER = "13800000901"
    const val NOT_MEMBER = "13800000902"

    /** Meditations of the catalogue: 601 for members (periods 6011, 6012), 602 free (period 6021). */
    const val MEMBERS_MEDITATION = 601L
    const val FREE_MEDITATION = 602L

    val app get() = RuntimeEnvironment.getApplication()

    /** From the launcher to the main screen, logged in (phone login) as the user of mobile. */
    fun openMainScreenAs(mobile: String): MeMainActivity {
        numberDownloadsFromOne()
        if (mobile == MEMBER) AppRun.server.setVipStatus(MEMBER, 1, false)
        val main = AppRun.logInWithPhone(mobile)
        check(isLogin)
        return main
    }

    /** The play route a page sends for a meditation; more adds params, e.g. ,"BACKSTAGE":"0". */
    fun playRoute(meditationId: Long, more: String = "") =
        """{"type":"page","businessType":21,"businessId":"$meditationId","extra":{"path":"app","params":{"url":"playAudio","meditationId":$meditationId$more}}}"""

    /**
     * A play ticket for the meditation copied before the app opens: the member's main screen shows
     * its TicketClipPop (the pop waits for the window's focus, looking again each second).
     */
    fun openTicketPop(meditationId: Long): TicketClipPop {
        AppRun.server.setTicketRoute("T$meditationId", playRoute(meditationId))
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "#kjmx#T$meditationId#kjmx#"))
        val main = openMainScreenAs(MEMBER)
        main.onWindowFocusChanged(true)
        check(AppRun.idleUntil { play(1000); (main.yanPop.pop as? TicketClipPop)?.isShowing == true })
        return main.yanPop.pop as TicketClipPop
    }

    /** The practice tab's page opens the route through the bridge, as its play button does. */
    fun openRoute(main: MeMainActivity, routeJson: String) {
        val params = Gson().toJson("""{"router":$routeJson}""")
        H5Run.callBridge(H5Run.tab(main, 2), "wwyyOpenRouter", """{"successCb":"route","failCb":"routeFail","params":$params}""")
    }

    private val downloadManager get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The downloads provider numbers its rows from 1 (the app takes an id of 0 or less for none);
     * ShadowDownloadManager's first id would be 0.
     */
    fun numberDownloadsFromOne() {
        val counter = ShadowDownloadManager::class.java.getDeclaredField("queueCounter").apply { isAccessible = true }
        if (counter.getLong(null) < 0) counter.setLong(null, 0)
    }

    /** The ids of the downloads enqueued and not yet done (DownloadManager numbers them from 1). */
    fun pendingDownloads(): List<Long> {
        val manager = Shadow.extract<ShadowDownloadManager>(downloadManager)
        return (1L..manager.requestCount + 50L).filter { id ->
            val request = manager.getRequest(id) ?: return@filter false
            val status = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).status
            status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED
        }
    }

    /**
     * Plays DownloadManager's part for each pending download (waiting up to timeoutMs for one): fetches
     * its URL over HTTP into its destination, reports it running, then successful (the downloads
     * provider's change notice, and ACTION_DOWNLOAD_COMPLETE), and gives the player's decoder the
     * file's media info. Returns the files.
     */
    fun completeDownloads(timeoutMs: Long = 15000, whileRunning: () -> Unit = {}): List<File> {
        AppRun.idleUntil(timeoutMs) { pendingDownloads().isNotEmpty() }
        val manager = Shadow.extract<ShadowDownloadManager>(downloadManager)
        return pendingDownloads().map { id ->
            val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(id))
            val bytes = URL(request.uri.toString()).readBytes()
            val file = File(request.destination.path!!)
            file.parentFile!!.mkdirs()
            file.writeBytes(bytes)
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = bytes.size / 2L
            request.status = DownloadManager.STATUS_RUNNING
            notifyDownloads(id)
            AppRun.idleUntil(100) { false }
            whileRunning()
            request.bytesSoFar = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            giveMediaInfo(file)
            notifyDownloads(id)
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            AppRun.idleUntil(100) { false }
            file
        }
    }

    /** Fails the pending downloads as DownloadManager does, again for each retry the app enqueues; returns how many failed. */
    fun failDownloads(): Int {
        AppRun.idleUntil { pendingDownloads().isNotEmpty() }
        val manager = Shadow.extract<ShadowDownloadManager>(downloadManager)
        var failed = 0
        while (pendingDownloads().isNotEmpty()) {
            for (id in pendingDownloads()) {
                Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(id)).status = DownloadManager.STATUS_FAILED
                notifyDownloads(id)
                failed++
            }
            AppRun.idleUntil(200) { false }
        }
        return failed
    }

    private fun notifyDownloads(id: Long) =
        app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads/$id"), null)

    /** The decoder's reading of a WAV file: its duration from the header. */
    fun giveMediaInfo(file: File): ShadowMediaPlayer.MediaInfo {
        val header = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        val byteRate = header.getInt(28)
        val dataSize = header.getInt(40)
        val info = ShadowMediaPlayer.MediaInfo((dataSize * 1000L / byteRate).toInt(), 0)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), info)
        return info
    }

    /** The decoder fails on the file atMs into it, as on a damaged download. */
    fun damage(file: File, atMs: Int = 500) {
        giveMediaInfo(file).scheduleErrorAtOffset(atMs, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED)
    }

    /** The play service the system started for the app (startStartedService). */
    var service: ServicePlay? = null
        private set

    /** The system's part of startService: creates and starts the service the app started, if any. */
    fun startStartedService(): ServicePlay? {
        val intent = shadowOf(app).nextStartedService ?: return null
        if (intent.component?.className != ServicePlay::class.java.name) return null
        return Robolectric.buildService(ServicePlay::class.java, intent).create().startCommand(0, 1).get().also { service = it }
    }

    /** The player screen the app opened, with its service started. */
    fun awaitPlayer(): ActivityPlay {
        val play = AppRun.awaitScreen(ActivityPlay::class.java) as ActivityPlay
        AppRun.idleUntil { startStartedService() != null || ManagePlay.isPrepared }
        return play
    }

    /** Runs the main looper for ms of (simulated) time, e.g. while the player plays. */
    fun play(ms: Long) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /**
     * From the launcher to a playing meditation: the member's main screen, the play route of the
     * members' meditation, its download, the player screen playing the downloaded file.
     */
    fun playMeditation(mobile: String = MEMBER, meditationId: Long = MEMBERS_MEDITATION, more: String = ""): ActivityPlay {
        val main = openMainScreenAs(mobile)
        openRoute(main, playRoute(meditationId, more))
        completeDownloads()
        val play = awaitPlayer()
        AppRun.idleUntil { ManagePlay.isPlayingVoice }
        return play
    }
}
