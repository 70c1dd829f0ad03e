/*
 * Keeps app-wide audio and headset state in one singleton and passes events on to the registered
 * OnMediaListener objects. Call-state changes, audio-focus changes, headset/Bluetooth/noisy
 * broadcasts and media-button intents each arrive through their own entry point. Each is turned
 * into listener calls such as OnMediaChangeByPhone, OnMediaChange, OnMediaNext or
 * onHeadSetConnect. The flags isHeadSet and isAUDIOFOCUS_LOSS are shared and updated by several of
 * these paths. Setup calls come in pairs (register/unRegister, add/remove, request/abandon), and
 * the setup side keeps what it built in a field so the matching call can undo it.
 */
package com.melrenia.des.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.KeyEvent

import androidx.fragment.app.FragmentActivity
import androidx.media.session.MediaButtonReceiver

import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.HeadSetBroadcast
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.listeners.OnMediaListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

object BlueHelper {
    var TAG = "BlueHelper"
    /**
     * Raised by every path that finds a wired, USB or Bluetooth output. It is lowered only by a
     * plug broadcast with state 0 or by ACTION_AUDIO_BECOMING_NOISY, and handleHeadSetIntent then
     * probes the hardware again before leaving it false.
     */
    var isHeadSet = false
    private var mHeadsetPlugReceiver: HeadSetBroadcast? = null
    private var mMediaSession: MediaSessionCompat? = null
    /**
     * Observers are notified in insertion order on the thread that delivered the event.
     * addObserver does no duplicate check, so a listener added twice is called twice per event.
     */
    var list = mutableListOf<OnMediaListener>()
    var telephonyCallback: TelephonyCallback? = null

    /**
     * Resolved lazily from the application context, so it is created only when addPhoneListener or
     * removePhoneListener first touches it.
     */
    val telePhonyManager: TelephonyManager by lazy {
        BaseApplication.getInstanceOrCreate()
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Call-state path used before S. IDLE reports OnMediaChangeByPhone(false), while RINGING and
     * OFFHOOK both report true, so an incoming and an outgoing call look like the same
     * interruption. Because it is lazy, listen and the later LISTEN_NONE in removePhoneListener
     * both get the same instance.
     */
    val phoneListener: PhoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                LogUtils.logd("$TAG onCallStateChanged $state  $phoneNumber")
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        //没有呼叫状态
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChangeByPhone(false)
                        }
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        //电话响铃
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChangeByPhone(true)
                        }
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        //本机拨打电话，通话中
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChangeByPhone(true)
                        }
                    }
                }

            }
        }

    }

    val audioManager: AudioManager by lazy {
        BaseApplication.getInstanceOrCreate()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Means "focus not held". It starts true so the first requestAudioFocus really asks the
     * system. requestAudioFocus and AUDIOFOCUS_GAIN clear it; abandonAudioFocus and a permanent
     * AUDIOFOCUS_LOSS set it. A transient loss leaves it false, so requestAudioFocus makes no new
     * request during one.
     */
    var isAUDIOFOCUS_LOSS = true
    var audioFocusRequest: AudioFocusRequest? = null
    /**
     * A single lazy instance is shared by both focus APIs. Before O, abandonAudioFocus finds the
     * request by this listener object, so the same instance must reach both calls.
     */
    val onAudioFocusChange: AudioManager.OnAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            var focusToast = ""
            // GAIN sends the same signal as a call ending. LOSS sends OnMediaChange(true) and
            // marks focus as lost. LOSS_TRANSIENT sends the same signal as an incoming call.
            // CAN_DUCK is only logged, so playback continues at whatever volume the system
            // applies.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    focusToast = "AUDIOFOCUS_GAIN 获取到焦点"
                    isAUDIOFOCUS_LOSS = false
                    for (onMediaListener in list) {
                        onMediaListener.OnMediaChangeByPhone(false)
                    }

                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    for (onMediaListener in list) {
                        onMediaListener.OnMediaChange(true)
                    }
                    isAUDIOFOCUS_LOSS = true

                    focusToast = "AUDIOFOCUS_LOSS 其他应用占用焦点"
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    focusToast = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK 其他应用暂时占用焦点并降音处理"
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    for (onMediaListener in list) {
                        onMediaListener.OnMediaChangeByPhone(true)
                    }
                    focusToast = "AUDIOFOCUS_LOSS_TRANSIENT 其他应用暂时占用焦点"

                }
            }
            LogUtils.logd("$TAG OnAudioFocusChangeListener  $focusChange $focusToast")

        }
    }


    private fun checkLinkState() {
        try {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null && defaultAdapter.isEnabled) {//蓝牙为可用状态
                val a2dpState = defaultAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                val headsetState = defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                val healthState = defaultAdapter.getProfileConnectionState(BluetoothProfile.HEALTH)
                val gattState = defaultAdapter.getProfileConnectionState(BluetoothProfile.GATT)
                val gattServerState = defaultAdapter.getProfileConnectionState(BluetoothProfile.GATT_SERVER)
                val headsetState2 = defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                val hearingAidState = defaultAdapter.getProfileConnectionState(BluetoothProfile.HEARING_AID)
                val hidDeviceState = defaultAdapter.getProfileConnectionState(BluetoothProfile.HID_DEVICE)
                val sapState = defaultAdapter.getProfileConnectionState(BluetoothProfile.SAP)
                // Stays -1 when none of the listed profiles is connected, which skips the proxy
                // request. Otherwise it takes the connection-state value of the first connected
                // profile in the order checked above.
                var flag = -1
                if (a2dpState == BluetoothProfile.STATE_CONNECTED) {
                    flag = a2dpState
                } else if (headsetState == BluetoothProfile.STATE_CONNECTED) {
                    flag = headsetState
                } else if (healthState == BluetoothProfile.STATE_CONNECTED) {
                    flag = healthState
                } else if (gattState == BluetoothProfile.STATE_CONNECTED) {
                    flag = gattState
                } else if (gattServerState == BluetoothProfile.STATE_CONNECTED) {
                    flag = gattServerState
                } else if (headsetState2 == BluetoothProfile.STATE_CONNECTED) {
                    flag = headsetState2
                } else if (hearingAidState == BluetoothProfile.STATE_CONNECTED) {
                    flag = hearingAidState
                } else if (hidDeviceState == BluetoothProfile.STATE_CONNECTED) {
                    flag = hidDeviceState
                } else if (sapState == BluetoothProfile.STATE_CONNECTED) {
                    flag = sapState
                }
                val buffer = StringBuffer()
                buffer.append("BlueHelper checkLinkState ")
                buffer.append("flag is $flag")
                if (flag != -1) {
                    defaultAdapter.getProfileProxy(
                        BaseApplication.getInstanceOrCreate(),
                        object : BluetoothProfile.ServiceListener {
                            override fun onServiceConnected(
                                profile: Int,
                                proxy: BluetoothProfile
                            ) {

                                // Any device on the proxy counts as a headset. isHeadSet is only
                                // ever raised here, never lowered.
                                val mDevices = proxy.connectedDevices
                                if (mDevices != null && mDevices.isNotEmpty()) {
                                    isHeadSet = true
                                    for (mDevice in mDevices) {
                                        buffer.append("device name: ${mDevice.name}")
                                    }
                                } else {
                                    buffer.append("mDevices is null")

                                }
                                LogUtils.logd(buffer.toString())
                            }

                            override fun onServiceDisconnected(profile: Int) {
                                buffer.append("onServiceDisconnected $profile")
                                LogUtils.logd(buffer.toString())
                            }
                        }, flag
                    )
                    // Logged right after the asynchronous proxy request, so this copy of the
                    // buffer normally lacks the device names that onServiceConnected appends
                    // later.
                    LogUtils.logd(buffer.toString())
                }


            }
        } catch (e: Exception) {
            e.toastException("蓝牙权限出错")
        }
    }

    /**
     * Treats every HEADSET profile state other than DISCONNECTED and DISCONNECTING as connected,
     * so CONNECTING counts as well as CONNECTED. It never reports a disconnect: in that case
     * isHeadSet and the listeners are left alone. The caller's hardware probe decides instead.
     */
    private fun onBlueToothConnect(buffer: StringBuffer) {
        try {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null && defaultAdapter.isEnabled) {//蓝牙为可用状态
                val profileConnectionState =
                    defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                if (profileConnectionState != BluetoothProfile.STATE_DISCONNECTED
                    && profileConnectionState != BluetoothProfile.STATE_DISCONNECTING
                ) {
                    buffer.append(" 连接 $profileConnectionState")
                    isHeadSet = true
                    for (onMediaListener in list) {
                        onMediaListener.onHeadSetConnect(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.toastException("蓝牙权限出错")
        }


    }

    /**
     * Asks only while isAUDIOFOCUS_LOSS is true and clears the flag before asking. Repeated calls
     * therefore make one request until focus is abandoned or permanently lost.
     */
    fun requestAudioFocus(type: Int = AudioManager.AUDIOFOCUS_GAIN) {
        LogUtils.logd("$TAG requestAudioFocus")
        if (isAUDIOFOCUS_LOSS) {
            isAUDIOFOCUS_LOSS = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                // Kept in a field because abandonAudioFocusRequest must get the same object. type
                // serves as both the builder's gain and setFocusGain. Accepting delayed gain means
                // the grant may come later, through onAudioFocusChange with AUDIOFOCUS_GAIN.
                audioFocusRequest =
                    AudioFocusRequest.Builder(type)
                    .setOnAudioFocusChangeListener(onAudioFocusChange)
                    .setFocusGain(type)
                    .setWillPauseWhenDucked(false)
                    .setAcceptsDelayedFocusGain(true)
                    .setAudioAttributes(audioAttributes)
                    .build()
                audioManager.requestAudioFocus(audioFocusRequest!!)
            } else {
                audioManager.requestAudioFocus(
                    onAudioFocusChange,
                    AudioManager.STREAM_MUSIC,
                    type
                )
            }

        }

    }

    /**
     * Only turns the speakerphone off. The audio mode is left as it is, so a mode set earlier by
     * changeToReceiver stays in force.
     */
    fun changeToHeadset() {
        LogUtils.logd("$TAG speakerOn    changeToHeadset")
        audioManager.isSpeakerphoneOn = false
    }

    fun changeToSpeaker() {
        LogUtils.logd("$TAG speakerOn    changeToSpeaker")
        // The mode is reset to normal before the speaker is enabled, undoing any communication
        // mode set by changeToReceiver.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true

    }

    fun changeToReceiver() {
        LogUtils.logd("$TAG speakerOn    changeToReceiver")
        // The speaker is turned off first, then communication mode is set so that voice-call
        // routing applies.
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    fun abandonAudioFocus() {
        LogUtils.logd("$TAG abandonAudioFocus")
        // Set first so the next requestAudioFocus asks again, even when there is nothing to
        // abandon.
        isAUDIOFOCUS_LOSS = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                // The field is cleared after abandoning, so a second call on O and later makes no
                // system call.
                audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
                audioFocusRequest = null
            }
        } else {
            audioManager.abandonAudioFocus(onAudioFocusChange)
        }
    }

    /**
     * Without READ_PHONE_STATE this registers nothing and gives no notice. On S and later each
     * call unregisters the previous callback, then builds a new one and replaces telephonyCallback.
     */
    fun addPhoneListener() {
        if (hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
            LogUtils.logd("$TAG addPhoneListener")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback?.let { telePhonyManager.unregisterTelephonyCallback(it) }
                // Same mapping as phoneListener: IDLE sends OnMediaChangeByPhone(false), RINGING
                // and OFFHOOK send true.
                telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {

                        LogUtils.logd("$TAG onCallStateChanged telephonyCallback $state")

                        when (state) {
                            TelephonyManager.CALL_STATE_IDLE -> {
                                //没有呼叫状态
                                for (onMediaListener in list) {
                                    onMediaListener.OnMediaChangeByPhone(false)
                                }
                            }
                            TelephonyManager.CALL_STATE_RINGING -> {
                                //电话响铃
                                for (onMediaListener in list) {
                                    onMediaListener.OnMediaChangeByPhone(true)
                                }
                            }
                            TelephonyManager.CALL_STATE_OFFHOOK -> {
                                //本机拨打电话，通话中
                                for (onMediaListener in list) {
                                    onMediaListener.OnMediaChangeByPhone(true)
                                }
                            }
                        }
                    }
                }
                // Callbacks are delivered through the application's main executor, so listeners
                // run on the main thread.
                val mainExecutor = BaseApplication.getInstanceOrCreate().mainExecutor
                telePhonyManager.registerTelephonyCallback(mainExecutor, telephonyCallback!!)
            } else {
                // Before S, the shared lazy phoneListener is registered, and removePhoneListener
                // later unregisters that same object with LISTEN_NONE.
                telePhonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }

    }

    /**
     * Any exception is swallowed, including the one raised on S and later when no callback was
     * ever created. Calling this before addPhoneListener therefore has no visible effect.
     */
    fun removePhoneListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telePhonyManager.unregisterTelephonyCallback(telephonyCallback!!)
            } else {
                telePhonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE)
            }
        }catch (e:Exception){

        }

    }


    /**
     * Uses reflection to call BluetoothAdapter.getConnectionState and BluetoothDevice.isConnected,
     * which are not public API. Only when the adapter reports STATE_CONNECTED are bonded devices
     * walked, and any connected one raises isHeadSet. It never lowers the flag. Failures,
     * including permission errors, end in the catch block.
     */
    fun checkLinkState1() {
        try {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null && defaultAdapter.isEnabled) {//蓝牙为可用状态
                val tempList = mutableListOf<BluetoothDevice>()
                val buffer = StringBuffer()
                buffer.append("BlueHelper checkLinkState1 ")
                val getConnectionStateMethod: Method = BluetoothAdapter::class.java
                    .getDeclaredMethod("getConnectionState")
                getConnectionStateMethod.isAccessible = true
                val connectState = getConnectionStateMethod.invoke(defaultAdapter) as Int
                if (connectState == BluetoothAdapter.STATE_CONNECTED) {
                    buffer.append("BluetoothAdapter.STATE_CONNECTED")
                    val devices = defaultAdapter.bondedDevices
                    buffer.append("devices:" + devices.size)
                    for (device in devices) {
                        val isConnectedMethod: Method? = BluetoothDevice::class.java
                            .getDeclaredMethod("isConnected")
                        getConnectionStateMethod.isAccessible = true
                        val isConnected = isConnectedMethod!!.invoke(device) as Boolean
                        if (isConnected) {
                            isHeadSet = true
                            buffer.append("connected:" + device.name)
                            tempList.add(device)
                        }
                    }
                }
                LogUtils.logd(buffer.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toastException("checkLinkState1 蓝牙权限出错")
        }
    }

    /**
     * Handles the three actions registered in registerHeaderSet. Each action is tested separately,
     * and a single intent has one action, so at most one block does work. Every path ends with the
     * shared fallback probe further down.
     */
    fun handleHeadSetIntent(intent: Intent?) {
        val action: String? = intent?.action
        val bundle: Bundle? = intent?.extras
        val keyset: Set<String>? = bundle?.keySet()
        keyset?.isEmpty()
        val buffer = StringBuffer()
        if (Intent.ACTION_HEADSET_PLUG == action) {
            buffer.append("ACTION_HEADSET_PLUG")
            if (intent?.hasExtra("state") == true) {
                // Zero means unplugged and any other value plugged. An intent without a state
                // extra never reaches here and changes nothing.
                val state: Int? = intent?.getIntExtra("state", 0)
                LogUtils.logd("$TAG handleHeadSetIntent HEADSET_PLUG   state=$state")
                if (state == 0) {
                    isHeadSet = false
                    buffer.append("未连接")
                    for (onMediaListener in list) {
                        onMediaListener.onHeadSetConnect(false)
                    }
                } else {
                    isHeadSet = true
                    buffer.append("连接")
                    for (onMediaListener in list) {
                        onMediaListener.onHeadSetConnect(true)
                    }
                }

            }

        }
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
            buffer.append("ACTION_CONNECTION_STATE_CHANGED")
            // On S and later, reading Bluetooth profile state needs BLUETOOTH_CONNECT. Without it
            // the broadcast is only logged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            ) {
                onBlueToothConnect(buffer)
            } else {
                if (hasPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                    onBlueToothConnect(buffer)
                }
            }

        }
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            // Sent when output is about to move to the speaker, so it is always treated as a
            // disconnect.
            buffer.append("ACTION_AUDIO_BECOMING_NOISY 未连接")
            isHeadSet = false
            for (onMediaListener in list) {
                onMediaListener.onHeadSetConnect(false)
            }
        }

        LogUtils.logd("$TAG handleHeadSetIntent $buffer   isHeadSet=${isHeadSet}")
        // A false flag is checked against the hardware: first the wired-headset check, then the
        // device scan. Example: unplug a wired headset while A2DP stays connected. The block above
        // sets false and tells listeners, then the scan finds TYPE_BLUETOOTH_A2DP and restores
        // true without a new onHeadSetConnect(true).
        if (!isHeadSet) {
            isHeadSet = audioManager.isWiredHeadsetOn
            if (!isHeadSet) {
                isHeadSet = isHeadphonesPlugged().first
            }

            LogUtils.logd("$TAG handleHeadSetIntent2    isHeadSet=${isHeadSet}")
        }
    }

    /**
     * Forwarded here from the media session callback. Only key-up events act, so one press and
     * release count as a single action.
     */
    fun handleMediaIntent(intent: Intent?) {
        val bundle = intent?.extras
        val keyset = bundle?.keySet()
        keyset?.isEmpty()

        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            val mediaEvent: KeyEvent? = intent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            if (mediaEvent != null && mediaEvent.action == KeyEvent.ACTION_UP) {
                var result = ""
                // STOP and PAUSE both send OnMediaChange(true) and PLAY sends false; PLAY_PAUSE
                // toggles. NEXT sends OnMediaNext(true) and PREVIOUS sends OnMediaNext(false). Any
                // other key is only logged.
                when (mediaEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChangePlayAndPuase()
                        }
                        result = "KEYCODE_MEDIA_PLAY_PAUSE "
                    }
                    KeyEvent.KEYCODE_MEDIA_STOP -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChange(true)
                        }
                        result = "KEYCODE_MEDIA_STOP "
                    }
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaNext(true)
                        }
                        result = "KEYCODE_MEDIA_NEXT "
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaNext(false)
                        }
                        result = "KEYCODE_MEDIA_PREVIOUS "
                    }
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChange(true)
                        }
                        result = "KEYCODE_MEDIA_PAUSE "
                    }
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        for (onMediaListener in list) {
                            onMediaListener.OnMediaChange(false)
                        }
                        result = "KEYCODE_MEDIA_PLAY "
                    }
                    KeyEvent.KEYCODE_HEADSETHOOK -> {
                        // Only the first click starts the one-second timer; clicks inside the
                        // window only raise the count. Example: three quick presses leave
                        // clickCount at 3 when the timer fires, which takes the else branch and
                        // sends OnMediaNext(false). Two presses send OnMediaNext(true), and one
                        // toggles play/pause.
                        clickCount++
                        if (clickCount == 1) {
                            // count the clicks made within one second, then act on the total
                            Observable.just(mediaEvent)
                                .delay(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Runs on the main thread after the delay and reads whatever
                                    // total the clicks have reached by then.
                                    if (clickCount == 1) {
                                        for (onMediaListener in list) {
                                            onMediaListener.OnMediaChangePlayAndPuase()
                                        }
                                    } else if (clickCount == 2) {
                                        for (onMediaListener in list) {
                                            onMediaListener.OnMediaNext(true)
                                        }
                                    } else {
                                        for (onMediaListener in list) {
                                            onMediaListener.OnMediaNext(false)
                                        }
                                    }
                                    // Reset here and not when the timer starts, so every press
                                    // made before it fires belongs to the same group. The next
                                    // press then starts a new timer.
                                    clickCount = 0
                                }
                        }

                        result = "KEYCODE_HEADSETHOOK 点击"
                    }
                    else -> {
                        result = "没有捕捉 "
                    }
                }
                LogUtils.logd("$TAG    事件：$result  keyCode=${mediaEvent.keyCode}    action=${mediaEvent.action} msg=${mediaEvent.toJson()}")
            }

        }

    }

    /**
     * Shared by handleMediaIntent and its delayed callback. Zero means no click group is pending.
     */
    var clickCount = 0


    /**
     * Returns whether any output is a headset-like device, together with the log text it built.
     * The local isHeadSet shadows the object field, so this method changes no shared state and
     * callers decide what to store.
     */
    fun isHeadphonesPlugged(): Pair<Boolean, String> {
        val mAudioManager =
            BaseApplication.getInstanceOrCreate().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var isHeadSet = false
        val buffer = StringBuffer()
        buffer.append("BlueHelper isHeadphonesPlugged ")
        // From API 23 every output is scanned. Wired, USB, hearing-aid, Bluetooth SCO and A2DP
        // types count. Below that, only the wired-headset check is used.
        if (Build.VERSION.SDK_INT >= 23) {
            val mAudioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (each in mAudioDevices) {
                buffer.append("  type^" + each.type)
                buffer.append("--productName^" + each.productName)
                if (each.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || each.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || each.type == AudioDeviceInfo.TYPE_HEARING_AID || each.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || each.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || each.type == AudioDeviceInfo.TYPE_USB_HEADSET
                    || each.type == AudioDeviceInfo.TYPE_USB_DEVICE || each.type == AudioDeviceInfo.TYPE_USB_ACCESSORY
                ) {
                    // Once true it stays true. The loop keeps going only to add every device to
                    // the log.
                    if (!isHeadSet) {
                        isHeadSet = true
                    }
                }
            }
        } else {
            isHeadSet = mAudioManager.isWiredHeadsetOn
            buffer.append("isWiredHeadsetOn ")
        }
        buffer.append("   isHeadSet^$isHeadSet")
        LogUtils.logd(buffer.toString())
        return Pair(isHeadSet, buffer.toString())
    }

    /**
     * grant=true means a permission was just granted. The old receiver is then dropped so it can
     * be rebuilt with the Bluetooth action, which the filter leaves out on S and later when
     * permission is missing.
     */
    fun registerHeaderSet(grant: Boolean = false) {
        if (grant) {
//            如果是再授权则先解绑上次
            unRegisterHeaderSet()
        }
        // The probe runs only when no other path has set isHeadSet yet. Its result is logged and
        // also uploaded through UpLogHelper.
        if (!isHeadSet) {
            val pair = isHeadphonesPlugged()
            if (pair.first) {
                isHeadSet = true
            }
            LogUtils.logd("$TAG BlueHelper 通话配戴设备 ：${pair.second}")
            UpLogHelper.upLog("是否通话配戴设备" + isHeadSet + "  " + pair.second,"20041")

            // The reflective Bluetooth check needs BLUETOOTH, and on S and later also
            // BLUETOOTH_CONNECT. Without them, only the output scan above counts.
            if (hasPermission(android.Manifest.permission.BLUETOOTH)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                ) {
                    checkLinkState1()
                } else {
                    if (hasPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                        checkLinkState1()
                    }
                }
            }
        }

        // The receiver is created only once. Later calls skip registration until
        // unRegisterHeaderSet clears the field, which is why grant=true unregisters first.
        if (mHeadsetPlugReceiver == null) {
            mHeadsetPlugReceiver = HeadSetBroadcast()
            val intentFilter = IntentFilter()
            //监听耳机插拔
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            ) {
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            } else {
                if (hasPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                    intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                }
            }

            //拔出耳机时切断音频流
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            // Priority only affects ordering among receivers of ordered broadcasts.
            intentFilter.priority = 200
            BaseApplication.getInstanceOrCreate().registerReceiver(mHeadsetPlugReceiver, intentFilter)
            LogUtils.logd("$TAG handleMediaIntent registerHeaderSet")
        }
    }

    /**
     * On S and later, a missing BLUETOOTH_CONNECT is requested first, and registration happens
     * only once it is granted, with grant=true. If it is denied, nothing is registered. Below S,
     * or when the permission is already held, it registers directly.
     */
    fun reqestBluePermiss(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                RxPermissions(activity).request(android.Manifest.permission.BLUETOOTH_CONNECT)
                    .subscribe {
                        if (it) {
                            registerHeaderSet(true)
                        }
                    }
            }else{
                registerHeaderSet()
            }
        }else{
            registerHeaderSet()
        }

    }

    /**
     * Releasing the session stops it from receiving media-button events. The reference stays in
     * the field.
     */
    fun unregisterMediaButtonReceiver() {
        mMediaSession?.release()
    }

    /**
     * A previous session is released before a new one replaces it, so only the latest session
     * receives buttons. The MediaButtonReceiver component given to the session is how button
     * presses reach the app.
     */
    fun registerMediaButtonReceiver(context: Context) {
        if (mMediaSession != null) {
            unregisterMediaButtonReceiver()
        }
        LogUtils.logd("$TAG registerHeadsetReceiver " + BaseApplication.getInstanceOrCreate().packageName)
        val eventReceiver =
            ComponentName(BaseApplication.getInstanceOrCreate(), MediaButtonReceiver::class.java.name)
        mMediaSession =
            MediaSessionCompat(BaseApplication.getInstanceOrCreate(), "mbr", eventReceiver, null).also {
                it.setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                            or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )
            }
        mMediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            // ACTION_MEDIA_BUTTON intents go to handleMediaIntent and return true to mark them
            // consumed. The default handling, which would turn them into onPlay or onPause
            // callbacks, is therefore skipped.
            override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
                LogUtils.logd("$TAG MediaSessionCompat onMediaButtonEvent")
                if (Intent.ACTION_MEDIA_BUTTON == mediaButtonIntent.action) {
                    handleMediaIntent(mediaButtonIntent)
                    return true
                }
                return super.onMediaButtonEvent(mediaButtonIntent)
            }
        })
        // The session must be active to receive media-button events.
        if (mMediaSession?.isActive != true) {
            mMediaSession?.setActive(true)
        }

    }

    /**
     * A second call does nothing because the field is already null. registerHeaderSet can then
     * create a fresh receiver.
     */
    fun unRegisterHeaderSet() {
        if (mHeadsetPlugReceiver != null) {
            BaseApplication.getInstanceOrCreate().unregisterReceiver(mHeadsetPlugReceiver)
            mHeadsetPlugReceiver = null
        }

    }

    fun addObserver(listener: OnMediaListener) {
        list.add(listener)
    }

    fun deleteObserver(listener: OnMediaListener) {
        // Removes only the first matching entry, so a listener added twice stays registered once.
        list.remove(listener)
    }


}
