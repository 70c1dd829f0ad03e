/*
 * Shows a launch advertisement taken from the "photo" intent extra, either as an image or as a
 * video played by AliPlayer on a surface, then leaves through openRoute to the main screen.
 * initView loads the ad and sets up the skip and click handlers. The countdown starts the first
 * time the window gains focus, and when it ends it routes onward unless the click area was tapped.
 * The countdown, the skip label and the player are shared by these callbacks, and onDestroy
 * cancels the countdown and releases the player on another thread.
 */
package com.melrenia.des.activity

import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.ActivityPhotoBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.AdBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.load
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.setMediaConfig
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewVisible

class PhotoActivity : SampleActivity() {

    /**
     * Set once, on the first focus gain that has an ad, and never reset, so later focus changes do
     * not restart the countdown.
     */
    private var fullScreen3: Boolean = false
    var binding: ActivityPhotoBinding? = null
        private set
    private var adBean: AdBean? = null
    private val navBarLight: Boolean = false
    private val fullScreen: Boolean = true
    private val statusBarColorRes: Int = R.color.transparent
    private val navBarColorRes: Int = statusBarColorRes


    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out_spalsh)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // 增加黑色透明度
        binding?.tvPhotoSkip?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        loadService.showSuccess()

        val upPropertyBean = UpPropertyBean()
        // If the extra is absent, the screen routes on at once. adBean then stays null, so
        // onWindowFocusChanged never starts a countdown.
        val bean = intent.getSerializableExtra("photo") as AdBean? ?: return openRoute()
        adBean = bean

        // Only materialType "0" shows an image. Any other value, null included, goes to video
        // playback.
        if (bean.materialType == "0"){
            binding?.imgPhoto?.load(bean.materialUrl)
        }else{
            playVideo(bean)
        }

        UpLogHelper.upEvent(
            "app_launchAD_show",
            "app_启动广告_显示",
            null,
            upPropertyBean
        )

        binding?.tvPhotoSkip?.setOnClickListener {
            UpLogHelper.upEvent(
                "app_launchAD_skip",
                "app_启动广告_跳过",
                null,
                upPropertyBean
            )
            // Stopping the countdown first keeps onFinished from calling openRoute a second time
            // after the skip.
            rxCountDownUtils.cancel()
            if (!bean.id.isNullOrEmpty()) {
                // 记录跳过的广告id，以逗号分割
                val skipIds = spf.getString("spf_photo_skip_version_split")
                // Appends to a comma-separated list. For example, stored "a1" and id "b2" gives
                // "a1,b2". An empty or missing list stores just the id.
                val newIds = if (skipIds.isNullOrEmpty()) bean.id else "${skipIds},${bean.id}"
                // commit writes synchronously, so the list is saved before openRoute finishes the
                // activity.
                spf.putString("spf_photo_skip_version_split", newIds).commit()
            }
            openRoute()
        }


        binding?.photoClickArea?.setOnClickListener {
            rxCountDownUtils.cancel()
            // onFinished checks this flag and skips its own openRoute when it is set. That leaves
            // this click's route, which carries the ad's extra, as the one taken.
            binding?.photoClickArea?.isSelected = true
            UpLogHelper.upEvent(
                "app_launchAD_click",
                "app_启动广告_点击",
                null,
                upPropertyBean
            )
            openRoute(bean.extra.empty)
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Unmutes on return, undoing the mute applied in onStop while the screen was hidden.
        player?.setMute(false)
    }

    override fun onStop() {
        super.onStop()
        player?.setMute(true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !fullScreen3 && adBean != null) {
            fullScreen3 = true
            // A displayTime of 0 falls back to 3 seconds. With displayTime "5", the label starts
            // at "5s 跳过" and each tick lowers it by one.
            var time = adBean?.displayTime.toLongOrZero()
            if (time == 0L) {
                time = 3
            }
            binding?.tvPhotoSkip?.text = "${time}s 跳过"
            rxCountDownUtils.countdown(time.toInt(), object : RxCountDownUtils.RxCountdownFinishedListener<Long> {

                override fun onExecute(l: Long) {
                    time -= 1
                    binding?.tvPhotoSkip?.text = "${time}s 跳过"
                }

                override fun onFinished() {
                    // Forces the final label to 0 whatever number of ticks arrived before the end.
                    binding?.tvPhotoSkip?.text = "0s 跳过"
                    if (!binding?.photoClickArea?.isSelected.toBooleanNonNull()) {
                        openRoute()
                    }
                }
            })
        }
    }

    /**
     * One lazily created countdown is shared by the focus callback, both click handlers and
     * onDestroy, so cancel always reaches the running countdown.
     */
    val rxCountDownUtils by lazy { RxCountDownUtils() }

    /**
     * 打开路由并关闭界面
     */
    fun openRoute(href: String = "") {
        // Every exit path goes through here: the missing extra, skip, click and countdown end.
        // Each of them finishes the activity.
        ARouterUtil.toMainActivity(40, href)
        finish()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityPhotoBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo
    }

    override fun getNavBarColor(): Int {
        return navBarColorRes
    }

    override fun getStatusBarColor(): Int {
        return statusBarColorRes
    }

    override fun isNavBarLight(): Boolean {
        return navBarLight
    }

    override fun isFullScreen(): Boolean {
        return fullScreen
    }


    /**
     * The exit animation is set before super.finish for every caller of openRoute.
     */
    override fun finish() {
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out_spalsh
        )
        super.finish()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Cancelling before teardown stops ticks from touching the binding or routing after
        // destruction.
        rxCountDownUtils.cancel()
        super.onDestroy()
        player?.let {
            // Release runs off the main thread. The lambda reads the field again instead of the
            // captured value.
            newThread {
                player?.release()
            }
        }
    }

    private var player: AliPlayer? = null
    private fun playVideo(bean:AdBean) {
        binding?.surfacePhoto?.viewVisible()
        // The player is only created for video ads, so for image ads it stays null and the
        // null-safe calls in onStop, onRestart and onDestroy do nothing.
        player = AliPlayerFactory.createAliPlayer(BaseApplication.instance)
        player?.let { player ->
            player.setMediaConfig()
            val source = UrlSource()
            // A local filePath is preferred over the remote materialUrl when one is present.
            if (bean.filePath != null) {
                source.setUri(bean.filePath)
            } else {
                source.setUri(bean.materialUrl)
            }
            player.setDataSource(source)
            player.prepare()
            player.setAutoPlay(true)
            // The lambda parameter named bean is the player's info object and shadows the ad. The
            // error handler below uses info instead, so its bean.toJson() logs the AdBean.
            player.setOnInfoListener { bean ->
                if (bean.code == InfoCode.AutoPlayStart) {
                    LogUtils.logd("PhotoActivitysetOnInfoListener " + bean.extraMsg)
                }
            }
            player.setOnErrorListener { info: ErrorInfo ->
                val code = "code=" + info.getCode()
                val msg = "msg=" + info.getMsg()
                val extra = "extra=" + info.extra
                // Code, message and extra are joined with no separators, followed by the ad as
                // JSON, and sent as log type "3008".
                val log = "$code$msg${extra}当前播放的音频：${bean.toJson()}"
                LogUtils.logd("PhotoActivitysetOnErrorListener " + info.getMsg())
                UpLogHelper.upLog(
                    "播放广告音频出错",
                    "3008",
                    log
                )
            }
            binding?.surfacePhoto?.holder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    // This reads the activity's field, whereas the other two callbacks use the
                    // captured local player.
                    this@PhotoActivity.player?.surfaceChanged()
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    // The display is attached only once the surface exists and is detached when it
                    // is destroyed, so the player never draws to a released surface.
                    player.setDisplay(holder)

                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    player.setDisplay(null)
                }
            })
        }
    }

}
