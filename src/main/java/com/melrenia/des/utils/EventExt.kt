package com.melrenia.des.utils

import org.greenrobot.eventbus.EventBus

/**
 * Posts MessageEvent(what, msg) on the default EventBus; subscribers tell events apart by what.
 */
fun eventPost(what: Int, msg: Any? = null) {
    EventBus.getDefault().post(MessageEvent(what, msg))
}

/**
 * Tells subscribers that a user logged in, with the user as msg.
 */
fun eventPostLogin(user: Any?) = eventPost(MessageEvent.MSG_LOGIN, user)

/**
 * Asks the main page to switch to the tab at index.
 */
fun eventPostMainPage(index: Int?) = eventPost(MessageEvent.MSG_MAIN_PAGE, index)

fun eventPostLoginOut() = eventPost(MessageEvent.MSG_LOGINOUT)

/**
 * Registers subscriber once: a second call for a registered subscriber does nothing, where EventBus
 * itself would throw.
 */
fun registerEvent(subscriber: Any) {
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}

fun unregisterEvent(subscriber: Any) {
    if (EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().unregister(subscriber)
    }
}
