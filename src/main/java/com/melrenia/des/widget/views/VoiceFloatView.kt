/*
 * Runs a floating audio mini-player that shows the title, cover and play time, and switches
 * between a compact left badge and a full-width bottom bar. The layout is inflated asynchronously
 * in initView, so every view access goes through a nullable binding that stays null until
 * inflation finishes. Subclasses supply the player state and the title, image and period data, and
 * they register and unregister the observer. Attaching to a window registers the observer and
 * starts the auto-collapse countdown, and detaching clears the handler and unregisters. Observer
 * events are posted to the view's thread and dispatched by type to the state, success, pause and
 * completion handlers.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.evnevel.kcr.baselibs.databinding.DialogFloatVoiceBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.permission.AVCallFloatView
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.setPlayTimeText
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import floatwindow.FloatViewInterface
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.LayoutRes2

abstract class VoiceFloatView(context: Context) : FrameLayout(context), FloatViewInterface, Observer {
    private var floatVoiceBinding: DialogFloatVoiceBinding? = null
    var handlerPost: Handler? = null
    var rotateAnimation: RotateAnimation? = null
    /**
     * Set true by MSG_SP_COMPLETE and reset to false by any play-state or play-success message.
     */
    protected var isComplete = false

    init {
        initView()
        // The handler runs on the main looper, and message 3 collapses the bar through
        // setBottomShow with its default of false.
        handlerPost = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 3) {
                    setBottomShow()
                }
            }
        }
    }

    // collapses the expanded bar again after 3 seconds
    private fun resetDismiss() {
        // Removing the pending message first restarts the countdown instead of stacking collapses,
        // so a tap at 2s moves the collapse from 3s to 5s.
        if (handlerPost?.hasMessages(3).toBooleanNonNull()) {
            handlerPost?.removeMessages(3)
        }
        handlerPost?.sendEmptyMessageDelayed(3, 3000)
    }

    /**
     * Passing true shows the bottom bar, hides the left badge and widens the window to
     * MATCH_PARENT, while false does the reverse with WRAP_CONTENT; the window size changes only
     * when the parent is an AVCallFloatView.
     */
    private fun setBottomShow(show: Boolean = false) {
        floatVoiceBinding?.layoutBottom?.viewShow(show)
        floatVoiceBinding?.layoutLeft?.viewShow(!show)
        val parent = parent
        if (parent is AVCallFloatView) {
            parent.windowParams?.apply {
                width = if (show) {
                    WindowManager.LayoutParams.MATCH_PARENT
                } else {
                    WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            // Changing windowParams alone does nothing on screen until updateViewLayout hands the
            // new width to the window manager.
            parent.windowManager.updateViewLayout(parent, parent.windowParams)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addObserver()
        resetDismiss()
        LogUtils.logd("VoiceFloatView onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing all messages keeps a pending collapse from firing after detach, and once
        // handlerPost is null, later resetDismiss calls do nothing through the safe calls.
        handlerPost?.removeCallbacksAndMessages(null)
        handlerPost = null
        deleteObserver()
    }

    fun onPlayStateListener(playTime: Long, duration: Long, state: Int) {
        // A null binding also counts as empty here, so the view keeps refilling from periodBean
        // until a title is actually shown.
        if (floatVoiceBinding?.tvTitle?.text.isNullOrEmpty()) {
            setData(periodBean)
        }
        setPlayTimeText(playTime, duration, floatVoiceBinding?.tvTime)
    }

    fun pause(playing: Boolean) {
        // The play button's selection mirrors the playing state, and its click handler passes that
        // selection to play().
        floatVoiceBinding?.ivPlay?.isSelected = playing
        if (playing) {
            // rotateAnimation stays null until initView finishes, so no rotation starts before
            // then; initView later syncs through pause(isPlaying()).
            rotateAnimation?.apply {
                floatVoiceBinding?.ivRotateCover?.startAnimation(this)
            }
        } else {
            floatVoiceBinding?.ivRotateCover?.clearAnimation()
        }
    }

    open fun setVideo(isHideFaycation: Boolean, uid: String) {
    }

    /**
     * The title and images come from the abstract title and urlImg, not from the argument, which
     * only supplies the times; a null argument leaves the time text unchanged.
     */
    fun setData(periodBaseBean: PeriodBaseBean?) {
        LogUtils.logd("VoiceFloatView setData")
        floatVoiceBinding?.tvTitle?.text = title
        val urlImg = urlImg
        floatVoiceBinding?.ivCover?.loadWithRadiu(urlImg, 2)
        floatVoiceBinding?.ivRotateCover?.loadCircle(urlImg, DrawableRes2.ic_placeholder)
        periodBaseBean?.apply {
            setPlayTimeText(playTime, duration, floatVoiceBinding?.tvTime)
        }
    }

    /**
     * The same value 1 is passed to removeFloatView when the player is closed or the full player
     * is opened.
     */
    override fun getType() = 1

    /**
     * A visible left badge means the bar is in its collapsed state.
     */
    override fun isLeftPlay() = floatVoiceBinding?.layoutLeft?.visibility == View.VISIBLE

    override fun onClick() {
    }

    /**
     * Expands to the bottom bar and arms the 3-second collapse.
     */
    override fun toBottomPlay() {
        setBottomShow(true)
        resetDismiss()
    }

    protected open fun closePlay() {
        deleteObserver()
    }

    /**
     * Unregisters first, then removes float window 1.
     */
    protected open fun toPlayActivity() {
        deleteObserver()
        FloatPermissionManager.getInstance().removeFloatView(1)
    }

    protected open fun onComplete() {}

    override fun hide(flag: Boolean) {
    }

    /**
     * Inflation runs on the Dispatchers.IO dispatcher, and binding happens back in scopeMain. Until then
     * floatVoiceBinding is null, so every earlier access through it does nothing.
     */
    private fun initView() = BaseApplication.getInstance().scopeMain.launch {
        // Inflates with a null parent off the main thread, and the view is attached with addView
        // only after returning to scopeMain.
        val view = withContext(Dispatchers.IO) {
            LayoutInflater.from(context).inflate(LayoutRes2.dialog_float_voice, null)
        }
        floatVoiceBinding = DialogFloatVoiceBinding.bind(view)
        LogUtils.logd("VoiceFloatView initView")
        addView(view)
        floatVoiceBinding?.layoutLeft?.apply {
            cornerColor(this, -1, 0,
                dip(this@VoiceFloatView.context, 50),
                dip(this@VoiceFloatView.context, 50), 0, 1,
                colorRes(this@VoiceFloatView.context, ColorRes2.line_e1))
        }
        floatVoiceBinding?.layoutBottom?.apply {
            toSolidColor(this, Color.parseColor("#818491"), dip(this@VoiceFloatView.context, 4))
        }
        floatVoiceBinding?.ivPlay?.apply {
            setOnClickListener {
                ARouterUtil.getWzhProvider()?.onFloatPlayClick()
                resetDismiss()
                // Each tap also restarts the collapse countdown, and play receives the button's
                // current selection, which pause() keeps equal to the playing state.
                play(this@apply.isSelected)
            }
        }
        floatVoiceBinding?.layoutInfo?.apply {
            setOnClickListener {
                toPlayActivity()
            }
        }
        floatVoiceBinding?.ivToPlay?.apply {
            setOnClickListener {
                toPlayActivity()
            }
        }
        floatVoiceBinding?.viewClose?.apply {
            setOnClickListener {
                // Clears the stored position, calls play(true), unregisters the observer, then
                // removes float window 1, in that order.
                getSpf().putString("spf_voice_location", null).commit()
                play(true)
                closePlay()
                FloatPermissionManager.getInstance().removeFloatView(1)
            }
        }

        floatVoiceBinding?.layoutLeft?.apply {
            setOnClickListener {
                toBottomPlay()
            }
        }

        // Turns once every 15 seconds around its own centre at constant speed, restarting forever.
        rotateAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = RotateAnimation.INFINITE
            repeatMode = RotateAnimation.RESTART
            interpolator = LinearInterpolator()
            duration = 15000
        }
        // Syncs the play icon and rotation with the player once the binding exists, then gives
        // subclasses their hook.
        pause(isPlaying())
        onViewBind()
    }

    abstract fun onViewBind()

    /**
     * Only lastPlayBean is used, and it goes to setData.
     */
    fun onPlayMsgSuccess(courseDetailBean: CourseDetailBean?, lastPlayBean: PeriodBean?, isByBuy: Boolean) {
        setData(lastPlayBean)
    }


    abstract val periodBean: PeriodBaseBean?

    override val timeStr: String
        get() = ""

    abstract fun isPlaying(): Boolean

    abstract fun play(isPlay: Boolean)

    abstract fun deleteObserver()

    abstract fun addObserver()

    abstract val title: String

    abstract val urlImg: String


    override fun update(observable: Observable?, arg: Any?) {
        // post() queues the handling on the view's thread, so the view changes below never run on
        // the notifying thread.
        post {
            if (arg is MessageEvent) {
                val event = arg
                when (event.what) {
                    // String fields are converted with the OrZero helpers, so missing or
                    // unparsable values become 0.
                    MessageEvent.MSG_OB_PLAY_STATE -> if (event.msg is VoiceStateBean) {
                        isComplete = false
                        val bean = event.msg as VoiceStateBean
                        onPlayStateListener(bean.playtime.toLongOrZero(), bean.duration.toLongOrZero(), bean.playStatePlaying.toIntOrZero())
                    }
                    MessageEvent.MSG_OB_PLAY_SCCESS -> if (event.msg is VoiceSuccessBean) {
                        isComplete = false
                        val bean = event.msg as VoiceSuccessBean
                        onPlayMsgSuccess(bean.courseDetailBean, bean.lastPlay, bean.byBuy.toBooleanNonNull())
                    }
                    // Both pause variants are handled the same way, through pause().
                    MessageEvent.MSG_OB_PLAY_PAUSE, MessageEvent.MSG_OB_PLAY_PAUSE_BGM -> if (event.msg is VoiceStateBean) {
                        val bean = event.msg as VoiceStateBean
                        val isPlaying = bean.isPlaying.toBooleanNonNull()
                        LogUtils.logd("VoiceFloatView 2 $isPlaying")
                        pause(isPlaying)
                    }
                    // Completion only sets the flag and calls the subclass hook, and the views are
                    // not changed here.
                    MessageEvent.MSG_SP_COMPLETE -> {
                        isComplete = true
                        onComplete()
                    }
                }
            }
        }
    }
}
