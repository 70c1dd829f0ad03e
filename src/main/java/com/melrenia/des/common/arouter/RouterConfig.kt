package com.melrenia.des.common.arouter

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.utils.PopPriorityBean
import kotlin.Pair

/**
 * getVersion may return null, so callers must handle a missing Pair. getUrlType accepts a null
 * url. isDoctor defaults to 0, and with no overloads Java callers must pass it. createH5Fragment
 * returns a fragment of any type argument.
 */
interface RouterConfig : IProvider {
    /**
     * 跳转到 首页
     */
    fun navigateHome(
        activity: FragmentActivity?,
        arguments: Any?
    )

    /**
     * 展示广告弹窗
     *  isClip 粘贴板 问卷是isClip=ture(显示优惠券)
     */
    fun showPopupView(activity: FragmentActivity, popPriorityBean: PopPriorityBean)


    /**
     * 获取UrlType
     */
    fun getUrlType(url: String?): Int


    /**
     * 获取app版本信息
     */
    fun getVersion(): Pair<Int, String>?

    /**
     * 获取心率，步数数据的缓存时间
     */
    fun getCacheTime(): Long

    /**
     * 清除缓存
     */
    fun clearCache()


    /**
     * 根据dart的数值，来调整Android Native的系统是否是暗色
     */
    fun setDarkMode(
        dark: Int,
        jsCallBean: JsCallBean,
        fragmentActivity: FragmentActivity
    ): Boolean

    /**
     * 重新登录
     */
    fun loginAgain(
        context: FragmentActivity,
        isDoctor: Int = 0
    )

    /**
     * 创建一个BaseH5Fragment2
     */
    fun createH5Fragment(
        h5ParamBean: H5ParamBean
    ): BaseH5Fragment2<*>

    /** Looks at the clipboard for a link the app should open, when the main screen regains focus. */
    fun checkClip(activity: FragmentActivity, popPriorityBean: PopPriorityBean) {}
}
