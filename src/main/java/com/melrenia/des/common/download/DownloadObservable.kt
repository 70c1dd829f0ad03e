/*
 * Wraps java.util.Observable so one call marks it changed and notifies every observer, since
 * notifyObservers sends nothing until setChanged.
 */
package com.melrenia.des.common.download

import com.melrenia.des.utils.MessageEvent
import java.util.Observable

class DownloadObservable : Observable() {

    fun notifyChanged(o: Any?) {
        setChanged()
        notifyObservers(o)
    }

    fun postEvent(content: MessageEvent) {
        notifyChanged(content)
    }


}
