/*
 * Holds the optional properties of one tracking event. Every field is nullable and starts as null,
 * so a caller sets only the fields that apply and leaves the rest unset. Two values are filled in
 * at construction from ARouterUtil: appVersion, as a constructor default, and platform, mapped
 * from the app type. Only the four constructor parameters are data-class properties, so equals,
 * hashCode, toString and copy ignore every field declared in the body. A copy starts those body
 * fields over at null.
 */
package com.melrenia.des.common.uplog

import androidx.annotation.Keep

import com.melrenia.des.common.arouter.ARouterUtil

@Keep
data class UpPropertyBean(
    val appVersion: String? = ARouterUtil.getAppVersion(),//应用版本号
    var appMsg: String? = null,
    var moreMsg: String? = null,
    var appCode: String? = null,//应用顶级页面（栏目）
    ){
    /**
     * Body properties are mutable and meant to be set after construction, for example
     * UpPropertyBean(appCode = code) followed by appToken = token. New fields can therefore be
     * added without changing the constructor.
     */
    var appToken:String? = null//用户token
    var name: String? = null//应用顶级页面（栏目）名称
    var keyword:String? = null//应用子级页面或子级功能名称
    var price: String? = null//产品价格
    var id: String? = null//产品id
    var status:String? = null//入口/功能状态
    var authToken:String? = null//用户token
    var iconname: String? = null //Icon名称
    var iconid:String? = null// Icon  key
    var msgType: String? = null//通知的消息类型
    var msgid: String? = null//通知的消息通道id
    var appPushId: String? = null//用户的pushid
    var title: String? = null//文章的标题
    var articlename: String? = null//文章名称
    var author:String? = null

    // 通知
    var noticeid:String? = null
    var noticename:String? = null

    var result: String? = null
    var fromcontext: String? = null//客户端上一页地址

    var on: Int? = null

    var pushmsg: String? = null
    var entry: String? = null//埋点入口

    //Pk
    var pkid: String? = null
    var pkname:String? = null
    var vaid:String? = null

    //Banner
    var bannerurl:String? = null//Banner 资源的地址
    var bannerid:String? = null

    var mainid:String? = null

    //渠道
    var oaid:String? = null

    var mobile:String? = null
    //资讯
    var subid: String? = null
    var tagid:String? = null
    var scalepoolid:String? = null
    var cateid:String? = null
    var aggtype:Int? = null
    //直播类
    var courseid:String? = null
    var selectid:Long? = null
    var livename:String? = null
    var coursename:String? = null
    var coreid:String? = null
    var livetype:String? = null
    //是否是回看记录
    var isBack:String? = null
    var enter:String? = null

    var createTime:String? = null
    var taskname:String? = null// 任务名称
    var taskid:String? = null// 任务id

    var liveFactoryType:String? = null
    var coreurl:String? = null
    var speed:String? = null
    var userdetailid:String? = null
    var livecode:String? = null

    var businessid:String? = null
    var scheduleid:String? = null// 排课表id
    var scheduleday:String? = null
    var teacherid:String? = null// 老师 id
    var teachername:String? = null// 老师名称
    var recommendid:String? = null
    var recommendname:String? = null

    //分享
    var liveconfig:String? = null
    var liveconfigid:String? = null

    var unionid:String? = null

    // 首页 tab
    var tabid:String? = null
    var childid:String? = null

    var orderno:String? = null

    var aaid:String? = null
    var adid:String? = null
    var aid:String? = null

    var tabtype:String? = null
    var currentclassname:String? = null
    var currentstatus:String? = null

    var quicktype:Int? = null
    var quickname:String? = null// 对应上⼀个参数的名称
    var quickidid:String? = null

    // 启动app区分热启动冷启动和在后台停留多久
    var launch:Long? = null
    var launchfronttime:Long?=null
    var backgroundtime:Long?=null
    var backgroundtimestr:String?=null
    var launchfronttimestr:String?=null
    @JvmField var back:String?=null// 是否已无页面（在后台）
    // 冥想
    var meditationid:Long? = null
    var periodid:Long? = null
    var targetPeriodId:Long? = null
    var periodname:String? = null
    /**
     * Like the nullable Int and Long fields, this nullable Boolean keeps three states: null means
     * not set, which stays distinct from false or zero.
     */
    var buyed:Boolean? = null
    var parentmeditationid:Long? = null
    var parentbusinesstype:Int? = null
    var flowtype:Int? = null
    var tagname:String? = null
    var lotteryid:String? = null
    var minute:Int? = null
    var duration:Long? = null
    //资讯
    var articleid:String? = null
    var targetid:String? = null
    var qid:String? = null
    var treeholeid:String? = null
    var callstate:Int? = null
    var uid:String? = null
    var userKey:String? = null
    //手机类型
    var androidSystemVersion: String? = null

    var coretype:Int? = null
    /**
     * Computed once per instance from ARouterUtil.getAppType(); for example, an app type of 3
     * yields "wwyy_kjmx_android_app". Types outside 1 to 5 fall to the else branch, so despite its
     * nullable type this value is never null. A copy computes it again.
     */
    val platform: String? = when (ARouterUtil.getAppType()) {
        1 -> "wzhxlzx_android_app"
        2 -> "wzhxlzxs_android_app"
        3 -> "wwyy_kjmx_android_app"
        4 -> "wwyy_kjqs_android_app"
        5 -> "wwyy_kjqss_android_app"
        else -> ""
    } //应用平台
    var businessname:String? = null
    var businesstype:Int? = null
    var comicid:String? = null//         漫画 id
    var comicname:String? = null//       漫画⽂字


    //------------------------------------------------------------
    var isopend:Int? = null
    var isSupplyOaid:Int? = null


    //------------------------------------------------------------
    var videoid:String? = null       //视频 ID
    var videotitle:String? = null	 // 视频标题
    var isrecommend:String? = null
    var videogroupid:Int? = null
    var mediatype:Int? = null
    var tabname:String? = null

    //------------------------------------------------------------
    var bgmid:String? = null

    //------------------------------------------------------------
    var stageid:String? = null
}
