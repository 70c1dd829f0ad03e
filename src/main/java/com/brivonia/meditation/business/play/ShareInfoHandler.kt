/*
 * Builds a share payload from the share info and the current page, opens the share dialog, and
 * logs whichever choice the dialog reports.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.isProfess

/**
 * 分享数据变更处理
 */
internal class ShareInfoHandler(private val play: ActivityPlay) : (ShareInfoBean?) -> Unit {
    override fun invoke(bean: ShareInfoBean?) {
        // The link is the share domain, then the playground route and the period id. When
        // isProfess() is true it also gets a source tag, for example
        // periodId=5&fromSource=app_wzhxl.
        val dearLink = buildString {
            append("${bean?.shareDomain}/meditation/index.html?#/playground?")
            if (isProfess()) {
                append("periodId=${play.routeParam?.periodId}&")
                append("fromSource=app_wzhxl")
            } else {
                append("periodId=${play.routeParam?.periodId}")
            }
        }
        val shareBean = JsCallShareBean().apply {
            desc = "我正在这里收听「${bean?.meditationName}」，感觉超棒，推荐你也试试看！"
            link = dearLink
            title = "推荐你一个「解压助眠」的好工具"
            // The image is the square picture of the page's period, and the share types are passed
            // through as the action type.
            imgUrl = play.periodBean?.period?.squarePicture
            actionType = bean?.shareTypes
        }
        // With no provider, no dialog opens and nothing is logged.
        ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(shareBean, play) {
            // 0 logs timeline, 1 logs friend, and any other value logs close.
            when (it) {
                0    -> UpLogHelper.upPlaygroundIndex("playground_play_voice_page_share_timeline", "声音播放页_分享弹窗_分享朋友圈",play.logBean)
                1    -> UpLogHelper.upPlaygroundIndex("playground_play_voice_page_share_friend","声音播放页_分享弹窗_分享给好友",play.logBean)
                else -> UpLogHelper.upPlaygroundIndex("playground_play_voice_page_share_close","声音播放页_分享弹窗_关闭",play.logBean)
            }
        }
    }
}
