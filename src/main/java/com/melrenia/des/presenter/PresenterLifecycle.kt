package com.melrenia.des.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer whose subclasses override only what they need: onStart and onStop are
 * called when the observed lifecycle (the process's, with ProcessLifecycleOwner) starts and stops.
 */
open class PresenterLifecycle : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    open fun onStart() {}

    open fun onStop() {}
}
