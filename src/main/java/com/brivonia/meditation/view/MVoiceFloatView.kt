/*
 * Binds a floating voice widget to the shared ManagePlay playback state. It registers itself as an
 * observer, reads its image, title and period from ManagePlay on demand, and turns taps into
 * navigation or mute changes. Whether routerParam.parentBusinessType is 26 decides both which
 * background and title are shown and which play page is opened. Once isComplete is true, the
 * widget tap and the play button both build the same practice-end link from routerParam and open
 * it on the top activity instead of acting on playback.
 */
package com.brivonia.meditation.view

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.util.jumpToUrl
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.widget.views.VoiceFloatView

class MVoiceFloatView @JvmOverloads
constructor(context: Context) : VoiceFloatView(context) {

    override fun deleteObserver() {
        ManagePlay.removeObserver(this)

    }

    override fun addObserver() {
        // Clears the value stored under spf_voice_location with a synchronous commit before
        // registering. refresh runs last, after this view is already an observer.
        getSpf().putString("spf_voice_location", null).commit()
        ManagePlay.addObserver(this)
        ManagePlay.refresh()
    }

    // Type 26 takes the background from bgPeriod. Any other type, or a null routerParam, falls
    // back to the current period's background. getEmpty turns a missing value into a non-null
    // String.
    override val urlImg: String get() {
        if (ManagePlay.routerParam?.parentBusinessType == 26) {
            return ManagePlay.bgPeriod?.background.getEmpty()
        }
        return ManagePlay.currentPeriod?.period?.background.getEmpty()
    }

    // Mirrors urlImg. Type 26 shows the title carried in routerParam, and every other case shows
    // the current period's title.
    override val title: String get() {
        if (ManagePlay.routerParam?.parentBusinessType == 26) {
            return ManagePlay.routerParam?.title.getEmpty()
        }
        return ManagePlay.currentPeriod?.title.getEmpty()
    }

    override val periodBean: PeriodBaseBean? get() {
        return ManagePlay.currentPeriod
    }

    override fun toPlayActivity() {
        super.toPlayActivity()
        // With a null routerParam, nothing is opened beyond whatever the base toPlayActivity does.
        if (ManagePlay.routerParam != null) {
            if (isComplete) {
                if (ManagePlay.routerParam != null) {
                    val sp = SpannableStringBuilder()
                        .append("meditation/index.html#/practiceEnd?")
                    if (ManagePlay.routerParam?.periodId != null) {
                        sp.append("periodId=${ManagePlay.routerParam?.periodId}&")
                    }
                    if (ManagePlay.routerParam?.meditationId != null) {
                        sp.append("meditationId=${ManagePlay.routerParam?.meditationId}&")
                    }
                    if (ManagePlay.routerParam?.parentMeditationId != null) {
                        sp.append("parentMeditationId=${ManagePlay.routerParam?.parentMeditationId}&")
                    }
                    if (ManagePlay.routerParam?.parentBusinessType != null) {
                        sp.append("parentBusinessType=${ManagePlay.routerParam?.parentBusinessType}")
                    }
                    val url = SpannedString(sp).toString()
                    // Opens on whichever activity AppManager reports as the top one, passing false
                    // as the third argument.
                    ManagePlay.routerParam?.jumpToUrl(url, AppManager.topActivity(), false)
                }
            }else{
                // parent business type 26 opens the special play page
                if (ManagePlay.routerParam?.parentBusinessType == 26) {
                    // Both routes pass routerParam as a Serializable and the source value 1.
                    // FLAG_ACTIVITY_NEW_TASK lets the start work when the calling context is not
                    // an activity.
                    ARouter.getInstance().build("/meditation/ActivitySpecialPlay")
                        .withSerializable("ARouterParamBean", ManagePlay.routerParam)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withInt("ARouterParamBean_Soure", 1)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/meditation/ActivityPlay")
                        .withSerializable("ARouterParamBean", ManagePlay.routerParam)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withInt("ARouterParamBean_Soure", 1)
                        .navigation()
                }
            }
        }


    }

    // When complete, this builds the same practice-end link as toPlayActivity. Otherwise the
    // button's selected state is passed straight to setMuted.
    override fun play(isSelected: Boolean) {
         if (isComplete){
             if (ManagePlay.routerParam != null) {
                 val sp = SpannableStringBuilder()
                     .append("meditation/index.html#/practiceEnd?")
                 if (ManagePlay.routerParam?.periodId != null) {
                     sp.append("periodId=${ManagePlay.routerParam?.periodId}&")
                 }
                 if (ManagePlay.routerParam?.meditationId != null) {
                     sp.append("meditationId=${ManagePlay.routerParam?.meditationId}&")
                 }
                 if (ManagePlay.routerParam?.parentMeditationId != null) {
                     sp.append("parentMeditationId=${ManagePlay.routerParam?.parentMeditationId}&")
                 }
                 if (ManagePlay.routerParam?.parentBusinessType != null) {
                     sp.append("parentBusinessType=${ManagePlay.routerParam?.parentBusinessType}")
                 }
                 val url = SpannedString(sp).toString()
                 ManagePlay.routerParam?.jumpToUrl(url, AppManager.topActivity(), false)
             }
         }else {
             ManagePlay.setMuted(isSelected)
         }


    }

    override fun onViewBind() {
        ManagePlay.refresh()
    }


    // Counts as playing while ManagePlay is either playing voice or flagged busy.
    override fun isPlaying(): Boolean {
        return ManagePlay.isPlayingVoice || ManagePlay.isBusy
    }


    // Base completion handling runs first, then playback is muted.
    override fun onComplete() {
        super.onComplete()
        ManagePlay.setMuted(true)
    }


    // ManagePlay is a single shared object, so reset acts on the playback state that other
    // observers read too.
    override fun closePlay() {
        super.closePlay()
        ManagePlay.reset()
    }

    fun onLoaction(params: WindowManager.LayoutParams?) {

    }
}
