/*
 * Holds one order's data as a Serializable bean: both parties' user profiles and online status,
 * room details, teacher and user settings, the current and past videos, and order and business
 * flags. Every field is mutable, most are nullable, and nothing here checks how fields relate to
 * each other.
 */
package com.melrenia.des.common.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class OrderInfoBean : Serializable {
    var zxUser: UserInfoBean? = null

    /**
     * Gson fills this field from the "consultantuser" key or the "teacherUser" key; if both appear
     * in one object, the last one read wins.
     */
    @SerializedName(value = "consultantuser", alternate = ["teacherUser"])
    var consultantuser: UserInfoBean? = null

    //订单详情
    var orderInfoRoomBean: OrderInfoRoomBean? = null

    //订单状态
    var mOrderState: Int? = null
    var onLineStateOwn: OnlineStatusBean? = null
    var onLineStateOther: OnlineStatusBean? = null

    //订单编号
    var orderNo: String? = ""

    /**
     * Non-null and starts at 0, so a missing value reads as 0.
     */
    var soure: Int = 0
    var mDayBean: DayBean? = null

    //当前时间
    var currentTime: Long? = 0
    var teacherConfig: TalkTeacherConfigBean? = null

    //老师的设置信息
    var teacherConfigBean: TeacherConfigBean? = null
    var userConfig: TalkUserConfigBean? = null

    //案例报告链接
    var caseReportUrl: String? = null


    //  当前有效订单
    var currentVaildOrder: OrderVideoBean? = null

    //  可能因按钮点击而关闭状态
    var isClickClose = false


    //远程看课备注
    var remoteLiveNotes: String? = null

    //是否有影音交流功能
    var isHasVideoPay: Int? = null


    var openServiceType: String? = null

    //当前用户vip信息
    var userCurrentInfo: CurrentVipUserBean? = null
    var lastFinishOrderNo: String? = null

    var agreementTypes: List<AgreetNameBean?>? = null
    var orderWithTeacherLimit: String? = null

   //  业务类型
    var businessType: Int? = null

    var orderBizType: String? = null
    var canChat: String? = null
    var canRecord: String? = null

    var updateOrderNo: String? = null
    /**
     * Null when absent, unlike an empty list.
     */
    var videos: List<OrderVideoBean>? = null

}
