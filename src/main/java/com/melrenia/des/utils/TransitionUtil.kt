package com.melrenia.des.utils

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup

object TransitionUtil {
    /**
     * Animates the next layout changes inside viewGroup (views shown, hidden or moved) with the
     * default fade and move; a null group does nothing.
     */
    fun AutoTransition(viewGroup: ViewGroup?) {
        if (viewGroup != null) TransitionManager.beginDelayedTransition(viewGroup, AutoTransition())
    }
}
