/*
 * Decides whether a floating gift view is shown and records progress in lastGiftAward, which every
 * caller of this singleton shares. checkReceive first hides the view when the cached or stored
 * award time is today. Then, in state 1 or 4, it asks one randomly chosen endpoint and shows or
 * hides the view from the reply. A click on the shown view sets state 4, so the next check asks
 * the server again, and onLoginOut resets the state and the stored time.
 */
package com.melrenia.des.utils

import android.view.View
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getHttpUserService
import date.DateUtils
import io.reactivex.Observable

object AwardUtil {
  /**
   * Set when a server check starts; afterAward does nothing until more than 10000 ms have passed
   * since then, and the initial 0 lets the first call through.
   */
  var currentRequestTime = 0L
  var lastGiftAward = 1//1-初次请求(唤起不显示) 2-可领取 3-已领取 4-唤起
  /**
   * Cached award timestamp; null means it still has to be read from preferences, and it is read
   * only while not in state 3.
   */
  private var mCurrentTime: Long? = null
  
  /**
  1-初始化 唤起判断今日是否领取过
  2-唤起 可领取-展示图标 不可领取-不显示
  3-点击图标-唤起领取页面
  4-唤起 领取后或退出登录清空 显示可领取告诉
  5-退出登录清空 显示可领取告诉
   */
  private fun checkReceiveAward(callback: ((BaseResult<Boolean>?) -> Unit)?) {
    val params = HashMap<String, String>()
    val list: MutableList<Observable<String>> = mutableListOf()
    list.add(getHttpUserService().checkAwardPrimary(params))
    list.add(getHttpUserService().checkAwardSecondary(params))
    list.add(getHttpUserService().checkAwardTertiary(params))
    list.add(getHttpUserService().checkAwardQuaternary(params))
    
    //从四个接口中取一个发起请求
    with(PresenterUtils) {
      // Only the randomly picked Observable is subscribed; its error handler is empty, so a failed
      // request never calls back and the state stays as it was.
      list.shuffled().first().asyncError<Boolean>()
    }.subscribe({
          callback?.invoke(it)
        }, {})
  }
  
  private fun showAward(imgFloatGift: View, callback: ((Boolean?) -> Unit)?) {
    val width = DensityUtil.getDisplayWidth(imgFloatGift.context)
    val height = DensityUtil.getDisplayHeight(imgFloatGift.context)
    imgFloatGift.bringToFront()
    lastGiftAward = 2
    
    // Places the view near the right edge, offset by the two dip values, and at three quarters of
    // the screen height, e.g. 1500 px on a 2000 px tall screen.
    imgFloatGift.translationX = (width - imgFloatGift.context.dip(68) - imgFloatGift.context.dip(8)).toFloat()
    imgFloatGift.translationY = height * 0.75f
    imgFloatGift.viewVisible()
    DragViewUtil.registerDragAction(imgFloatGift, 0L)
    imgFloatGift.setOnClickListener {
      lastGiftAward = 4
      callback?.invoke(true)
      "#/learnReward".jumpUrlWeb(imgFloatGift.context)
    }
  }
  
  fun afterAward(imgFloatGift: View, callback: ((Boolean?) -> Unit)? = null) {
    if (lastGiftAward == 1) {
      if (isWZH()
          && System.currentTimeMillis() - currentRequestTime > 10000
      ) {
        checkReceive(imgFloatGift, callback)
      }
    }
  }
  
  fun checkReceive(imgFloatGift: View, callback: ((Boolean?) -> Unit)? = null) {
    if (isWZH()) {
      if (mCurrentTime == null && lastGiftAward != 3) {
        mCurrentTime = getSpf().getLong("spf_award_time", 0)
      }
      // A stored time from today forces state 3, which also skips both branches below in this
      // call.
      if (mCurrentTime?.let { it1 -> DateUtils.isToday(it1) }.toBooleanNonNull()) {
        lastGiftAward = 3
        imgFloatGift.viewGone()
        LogUtils.logd("checkReceiveAward 同一天 已领取")
      }
      //上次判断之后没有执行领取操作 显示请领取
      if (lastGiftAward == 2) {
        showAward(imgFloatGift,callback)
        LogUtils.logd("checkReceiveAward 已请求过有待领取")
      }
      if (lastGiftAward == 1 || lastGiftAward == 4) {
        LogUtils.logd("checkReceiveAward 初次请求")
        currentRequestTime = System.currentTimeMillis()
        //初次请求领取
        checkReceiveAward {
          if (it?.code == "1") {
            if (it.data.toBooleanNonNull()) {
              showAward(imgFloatGift,callback)
            } else {
              if(lastGiftAward == 2){
                lastGiftAward = 3
              }
              imgFloatGift.viewGone()
            }
          } else if (it?.code ?: "-1" == "20983") {
            mCurrentTime = System.currentTimeMillis()
            getSpf().putLong("spf_award_time", System.currentTimeMillis())
                .commit()
            lastGiftAward = 3
            imgFloatGift.viewGone()
          }
        }
      }
    }
  }
  
  //1-初始化 唤起判断今日是否领取过
  //2-唤起 可领取-展示图标 不可领取-不显示
  //3-点击图标-唤起领取页面
  //4-唤起 领取后或退出登录清空 显示可领取告诉
  //5-退出登录清空 显示可领取告诉
  fun onLoginOut() {
    lastGiftAward = 1
    mCurrentTime = null
    getSpf().putLong("spf_award_time", 0).commit()
  }
}
