// Stand-in for Notify (io.karn.notify), which the Maven registry does not serve: keeps the default header and alerting
// settings for notifications made with Notify (the app makes none with it). The short setters carry the names the
// app calls them by.
package io.karn.notify

import android.net.Uri

class Notify private constructor() {
    companion object {
        private var config: NotifyConfig = NotifyConfig()

        @JvmStatic
        fun defaultConfig(init: NotifyConfig.() -> Unit) {
            config = NotifyConfig().apply(init)
        }
    }
}

class NotifyConfig {
    var header: Header = Header()
        private set

    /** Alerting settings by channel key. */
    val alerting: MutableMap<String, Alerts> = mutableMapOf()

    fun header(init: Header.() -> Unit) {
        header = Header().apply(init)
    }

    fun alerting(key: String, init: Alerts.() -> Unit) {
        alerting[key] = Alerts(key).apply(init)
    }
}

class Header {
    var headerText: CharSequence? = null
    var icon: Int = 0
        private set
    var color: Int = 0
        private set

    /** Sets the small icon (a drawable resource). */
    fun c(icon: Int) {
        this.icon = icon
    }

    /** Sets the accent colour. */
    fun a(color: Int) {
        this.color = color
    }
}

class Alerts(val channelKey: String) {
    var vibrationPattern: List<Long> = emptyList()
    var sound: Uri? = null
    var lightColor: Int = 0
        private set
    var lockScreenVisibility: Int = 0
        private set
    var channelImportance: Int = 0
        private set
    var channelName: String = ""
        private set
    var channelDescription: String = ""
        private set

    /** Sets the notification light colour. */
    fun f(lightColor: Int) {
        this.lightColor = lightColor
    }

    /** Sets the lock-screen visibility. */
    fun g(lockScreenVisibility: Int) {
        this.lockScreenVisibility = lockScreenVisibility
    }

    /** Sets the channel importance. */
    fun d(channelImportance: Int) {
        this.channelImportance = channelImportance
    }

    /** Sets the channel name. */
    fun e(channelName: String) {
        this.channelName = channelName
    }

    /** Sets the channel description. */
    fun c(channelDescription: String) {
        this.channelDescription = channelDescription
    }
}
