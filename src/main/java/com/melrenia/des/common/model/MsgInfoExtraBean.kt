/*
 * Holds optional extra data for a message as mutable properties, added to whatever ARouterBean
 * supplies. Every property except timeout is nullable and starts as null, so callers must treat
 * null as "not set". Flags and counts such as userIsMute, isDnd, top and likeTimes are stored as
 * strings, so they are compared as text.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this class or its members.
 */
@Keep
class MsgInfoExtraBean : ARouterBean() {
    /**
     * Nullable Boolean has three states: true, false, or null when unknown.
     */
    var isLandscape: Boolean? = null

    var duration: Long? = null

    /**
     * Width and height can each be null on their own, so check both before using them together.
     */
    var width: Int? = null
    var height: Int? = null

    var lotteryId: String? = null

    var lotteryState: String? = null

    var orderBizType: String? = null

    var orderNo: String? = null

    var recommendId: String? = null

    var identity: String? = null

    var initiator: String? = null

    var mediaType: String? = null
    var androidFilePath: String? = null
    var size: Long? = null //文件大小


    var imMessageId: String? = null

    var msgUid: String? = null

    var contractNo: String? = null //合同编号

    var contractType: String? = null //合同类型

    var fileType: String? = null //文件类型

    var bizInfo: JsCallParamsBean? = null //卡片需要的参数

    var nonmaleficence: AgreetBean? = null//不良信息举报解析的对象

    var userIsMute: String? = null //是否禁言房间


    var isDnd: String? = null //是否开启消息免打扰

    var sysType: String? = null //系统信息类型

    var fromUserMobile: String? = null

    var likeTimes: String? = null//点赞次数

    var userId: String? = null//用户id

    var liveCode: String? = null //直播房间号

    var liveTime: String? = null//直播时间


    var targetId: String? = null //会话id


    var interactionId: String? = null


    var showStatus: Int? = null //是否在线状态


    var liveFactoryType :String? = null //直播类型

    var liveType :String? = null //直播类型

    /**
     * This is never null and defaults to 0, so a missing value cannot be told apart from an
     * explicit zero.
     */
    var timeout: Int =0 //超时时间

    var teacherId:String? = null //群聊的老师Id

    var fromUserId:String? = null

    var fromUsrKey:String? = null

    var userKey:String? = null

    var toUserKey:String? = null

    var joinTimes:String? = null //加入次数

    var top:String? = null  //是否置顶

    var streamStatus :Int? = null //直播状态

    var liveConfigId:String? = null //直播配置id

    var messageType:String? = null   //消息体类型
}
