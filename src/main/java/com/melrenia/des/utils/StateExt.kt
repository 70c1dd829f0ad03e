package com.melrenia.des.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kingja.loadsir.core.LoadService
import com.melrenia.des.widget.stateview.CallbackError
import com.melrenia.des.widget.stateview.CallbackTimeout

/**
 * Shows a state page in place of the content: the network page for code "523" (no connection),
 * the error page for any other code. content, when given, replaces the page's text, and a tap on
 * the page calls onClick with the code.
 */
fun LoadService<*>?.showState(code: String?, content: String?, onClick: (String?) -> Unit) {
    val page = if (code == "523") CallbackTimeout::class.java else CallbackError::class.java
    this?.setCallBack(page) { _, view ->
        if (!content.isNullOrEmpty()) view.firstTextView()?.text = content
        view.setOnClickListener { onClick(code) }
    }
    this?.showCallback(page)
}

/**
 * Static form of [LoadService.showState] with the service first.
 */
@JvmName("showStateOf")
fun showState(loadService: LoadService<*>?, code: String?, content: String?, onClick: (String?) -> Unit) =
    loadService.showState(code, content, onClick)

private fun View.firstTextView(): TextView? {
    if (this is TextView) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).firstTextView()?.let { return it }
        }
    }
    return null
}

