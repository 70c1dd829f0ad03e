package com.melrenia.des.common.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.JsCallPlayBean

/**
 * Several defaults apply here: checkWidgetAdd names a widget and an event, and installAppWidget
 * names a source. Java callers must pass them all.
 */
interface WzhProvider : IProvider {
    /**
     * 微中和任务完成之后，原生传数据给web进行弹窗处理
     */
    fun reportEvent(code: String)

    fun onPlayStart(code: String)

    /**
     * 媒体播放任务
     */
    fun playMedia(jsCallPlayBean: JsCallPlayBean, context: Context?)

    fun isWidgetInstalled(name: String): Boolean


    /**
     * 判断该任务是否完成
     */
    fun isTaskCompleted(taskType: String): Boolean


    /**
     * 固定任务类型，check添加小部件，然后发消息到H5
     * appWidget
     */
    fun checkWidgetAdd(
        widgetName: String = "simple-widget-library-played",
        eventName: String = "openLibraryGuideConfirmDialog",
        isToWeb: Boolean=false,
    )


    /**
     * 后台上报
     */
    fun miLog(event: String ,bpOpenBp: String?= null)

    /**
     * 添加小部件
     * [widgetType] 小部件类型
     * [source] 来源
     * [isToWeb] 是否添加到web
     */
    fun installAppWidget(
        widgetType: String,
        activity: Activity,
        source: String = "openLibraryGuideConfirmDialog",
        isToWeb: Boolean = false
    ): Boolean


    /**
     * 记录播放时间
     * @param taskType : 任务类型
     * @param playTime : 播放时间
     * @param isStop  : 是否停止播放
     *  返回值 : 离上次播放的时间差
     */
    fun recordPlayTime(taskType: String, playTime: Long, isStop: Boolean): Long


    /**
     * 初始化小部件
     */
    fun initWidget(context: Context)


    /**
     * Takes only a type string, unlike installAppWidget, which also needs an Activity and reports
     * a Boolean.
     */
    fun addWidget(type: String)

    /** The play button of the float window was tapped. */
    fun onFloatPlayClick() {}
}
