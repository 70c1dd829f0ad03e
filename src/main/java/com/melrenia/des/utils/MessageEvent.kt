/*
 * Defines the event object that carries an integer code in what and an optional payload in msg,
 * plus the Int constants used as codes. A sender builds MessageEvent(code, payload). A receiver
 * compares what with these constants and then casts msg, which is Any?, to the type that code
 * carries. No two constants in the companion share a value, so a match on what picks exactly one
 * constant.
 */
package com.melrenia.des.utils

/**
 * Both fields are var, so any holder of the instance can change them; the default what of 0 equals
 * none of the constants below.
 */
class MessageEvent(var what: Int = 0, var msg: Any? = null) {
    companion object {
        /**
         * Codes 1 through 16 run in sequence, followed by 18; no constant here uses 17.
         */
        const val MSG_LOGINOUT: Int = 1
        const val MSG_LOGIN: Int = 2
        const val MSG_LOGIN_WECHAT: Int = 3
        const val MSG_CHAT_ARRIVE: Int = 4
        const val MSG_SENT_VIDEO: Int = 5
        /**
         * 50000 is the largest value in the companion, well outside the 1 to 19 run even though it
         * is declared among those codes.
         */
        const val MSG_SENT_VIDEO_UPDATE: Int = 50000
        const val MSG_WECHAT_PAY: Int = 6
        const val MSG_MAIN_PAGE: Int = 7
        const val MSG_VIDEO_FLOAT: Int = 8
        const val MSG_EVENT_DISPATCH: Int = 9
        const val MSG_STOP_PLAY: Int = 10
        const val MSG_WECHAT_BIND: Int = 11
        const val MSG_SCHEME: Int = 12
        const val MSG_TALK_REFRESH: Int = 13
        const val MSG_CLIP_LISTENER: Int = 14
        const val MSG_TALK_REFRESH_U: Int = 15
        const val MSG_WECHAT_SUBCRIBE: Int = 16
        const val MSG_H5_EVENT: Int = 18

        const val MSG_WECHAT_SHARE: Int = 160

        //ObPlayer
        const val MSG_OB_PLAY_BUFFER: Int = 21
        /**
         * This group runs from 21 to 26 in sequence; 190 and 191 extend it in a separate range.
         */
        const val MSG_OB_PLAY_STATE: Int = 22
        const val MSG_OB_PLAY_PAUSE: Int = 23
        const val MSG_OB_PLAY_DETAIL: Int = 24
        const val MSG_OB_PLAY_SCCESS: Int = 25
        const val MSG_OB_LOADING: Int = 26
        const val MSG_OB_PLAY_COUNT_TIME: Int = 190
        const val MSG_OB_PLAY_CLOSE: Int = 191

        /**
         * 2860 lies outside the 280 to 287 block, even though it sits near 282.
         */
        const val MSG_UPDATE_USERINFO: Int = 282
        const val MSG_APP_UPDATE_USERINFO: Int = 2860

        // h5 to app
        const val MSG_H5_DRAFT_POST: Int = 180
        const val MSG_H5_DIARY_POST: Int = 185


        /**
         * Uses 290, apart from MSG_SENT_BUSINESS, so a check on what can tell these two apart.
         */
        const val MSG_OB_PLAY_REDOWN: Int = 290

        const val MSG_MEDITATION_FINISH: Int = 287

        /**
         * Differs from MSG_OB_PLAY_REDOWN, so a handler for either code receives only its own event.
         */
        const val MSG_SENT_BUSINESS: Int = 291

        const val MSG_TO_UPDATE_APPWIDGET: Int = 1300

        const val MSG_NET_CHANGE: Int = 900

        const val MSG_SENT_CHAT_WECHAT: Int = 310

        const val MSG_MSG_MSG: Int = 301
        /**
         * MSG_MSG_NOTI, MSG_MSG_OPEN and MSG_TO_FINISH each have their own value, so a when branch
         * on any one of them matches only that one.
         */
        const val MSG_MSG_NOTI: Int = 300
        const val MSG_MSG_OPEN: Int = 302
        const val MSG_TO_FINISH: Int = 303
        const val MSG_SENT_AGREET: Int = 1000


        const val MSG_LIVE_SWITCHROLE: Int = 810

        const val MSG_TO_PLAY_STAET: Int = 460

        const val MSG_LIVE_CONFIGE: Int = 750

        /**
         * The live codes step by tens from 730 to 790, then 800, 801, 802, 804 and 805 fill the
         * gap before 810, and 840 to 860 follow.
         */
        const val MSG_LIVE_USER_VIDEO: Int = 730
        const val MSG_LIVE_USER_LEAVE: Int = 740
        const val MSG_LIVE_USER_AUDIO: Int = 760
        const val MSG_LIVE_USER_MSG: Int = 770
        const val MSG_LIVE_NETQUALITY: Int = 780

        const val MSG_LIVE_EXIT: Int = 790

        const val MSG_LIVE_ENTER: Int = 800
        const val MSG_LIVE_LOADING: Int = 802
        const val MSG_LIVE_FIRST_FRAME: Int = 805
        const val MSG_LIVE_REMOTE_ENTER: Int = 804

        const val MSG_LIVE_WH_CHANGE: Int = 801

        const val MSG_LIVE_IM_TOKEN: Int = 840
        const val MSG_LIVE_IM_ERROR: Int = 842
        const val MSG_LIVE_IM_KICK: Int = 850
        const val MSG_LIVE_JOIN_ROOM_SUCCESS: Int = 851

        const val MSG_LIVE_RTC_ERROR: Int = 860

        const val MSG_LOADING_DISMISS: Int = 820


        /**
         * 19 fills the gap between 18 and 21 in the low sequence; 1305 sits just above
         * MSG_TO_UPDATE_APPWIDGET at 1300.
         */
        const val MSG_OB_PLAY_URL_LOADING: Int = 19
        const val MSG_OB_PLAY_ERROR: Int = 1305

        const val MSG_OB_PLAY_PAUSE_BGM: Int = 2300

        const val MSG_TO_PLAY_FINISH: Int = 400

        const val MSG_TO_STOP_PLAY_U: Int = 500

        const val MSG_TO_REFRESH_PRO: Int = 450
        const val MSG_TO_CATE_LIST: Int = 470

        const val MSG_OB_PLAY_MINU: Int = 2310

        const val MSG_OB_PLAY_COMPLET: Int = 2330
        const val MSG_ON_HAPPEN_PAY: Int = 880
        const val MSG_WECHAT_UNBIND: Int = 890
        const val MSG_LOGIN_FINISH_SPLASH: Int = 870
        const val MSG_PAY_SUCCESS_NOTICE: Int = 950

        const val MSG_TO_STOP_PLAY_M: Int = 600

        const val MSG_TO_REFRESH_FARM: Int = 1200


        const val MSG_MQTT_CONNECT: Int = 910
        const val MSG_MQTT_DISCONNECT: Int = 911
        /**
         * Codes 260 to 275 sit just below the 280s block declared elsewhere; no constant here uses
         * 274.
         */
        const val MSG_DL_PROGRESS: Int = 260
        const val MSG_DL_TOTAL: Int = 261
        const val MSG_DL_COMPLETE: Int = 270
        const val MSG_SP_TIME_MAX: Int = 271
        const val MSG_SP_TIME_PROGRESS: Int = 272

        const val MSG_SP_DETORY: Int = 273
        const val MSG_DL_FAIL: Int = 275

        const val MSG_MQTT_SUBSUCRIBE: Int = 1400
        const val MSG_MQTT_SUBSUCRIBE_SUCCESS: Int = 1401
        const val MSG_CHAT_ARRIVE_SUB: Int = 1410


        const val MSG_START_RECORD: Int = 1100
        const val MSG_SP_COMPLETE: Int = 2730
        /**
         * The 3003 to 3050 group is not declared in numeric order, and a match on what compares
         * values only, so line order has no effect.
         */
        const val MSG_OB_PLAY_NEXT_READY: Int = 3010
        const val MSG_OB_PLAY_START: Int = 3005
        const val MSG_OB_PLAY_TO_NEXT: Int = 3020
        const val MSG_OB_PLAY_RELEASE: Int = 3003
        const val MSG_OB_PLAY_TO_DOWN: Int = 3040
        const val MSG_OB_PLAY_START_ALI: Int = 3050
        const val MSG_OB_PLAY_BY_SELECT: Int = 3030


        const val MSG_NEW_AUTHTOKEN: Int = 970
        const val MSG_NOTIFY_CLICK: Int = 980
        const val MSG_UPDATE_ORDER: Int = 930

        const val MSG_UPDATE_QA_UNREAD: Int = 940
        const val MSG_LOGIN_CANCEL: Int = 2000

        const val MSG_APPWIDGET_ADD: Int = 990

        /**
         * 285 and 286 join 280, 281, 282 and MSG_MEDITATION_FINISH (287) in one block; no constant
         * here uses 283 or 284.
         */
        const val MSG_APP_BACKGROUND: Int = 286
        const val MSG_APP_FRONT: Int = 285

        const val MSG_APP_EVENT_END: Int = 280
        const val MSG_APP_EVENT_END_REPORT: Int = 281
        /**
         * 700, 710 and 720 continue in steps of ten up to 730, where the live codes start.
         */
        const val MSG_OBSERVER_ADD: Int = 700
        const val MSG_OBSERVER_REMOVE: Int = 710
        const val MSG_OBSERVER_PROGRESS: Int = 720
    }
}
