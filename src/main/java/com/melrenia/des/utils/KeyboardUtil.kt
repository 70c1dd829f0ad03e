/*
 * Hides the soft keyboard, tests whether a touch falls inside a view, detects the keyboard from
 * the gap between a root view's bottom and the window's visible frame, and widens a view's touch
 * area through a TouchDelegate on its parent. Each listener setter attaches a global-layout
 * listener that keeps its own state between passes and reports changes through KeyBoardListener.
 * One setter resizes the given view to fill the space above the keyboard, and the other sizes a
 * panel to the keyboard's height. These listeners are never removed, so each call adds one more.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 *[键盘工具类]
 */
object KeyboardUtil {
    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // The focused view supplies the window token the input method needs, so with no focused
        // view nothing is hidden.
        val currentFocus = activity?.currentFocus
        if (activity != null && currentFocus != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Works like the Activity version, but takes the focus and the input method service from the
     * dialog's own window and context.
     */
    fun hideDialogSoftKeyboard(dialog: Dialog?) {
        val currentFocus = dialog?.currentFocus
        if (dialog != null && currentFocus != null) {
            val imm =
                dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun isContainsEve(v: View?, event: MotionEvent): Boolean {
        if (v == null) {
            return false
        }
        val rect = Rect()
        v.getGlobalVisibleRect(rect)

        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * With a null view the Rect stays empty, and an empty Rect contains no point, so the answer is
     * false; raw coordinates, like the global rect, are not relative to the view.
     */
    fun isContainsRawEve(v: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        v?.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * 判断键盘显示
     */
    fun isKeyboardShown(rootView: View): Boolean {
        // The 100 is in dp because it is scaled by density. At density 3.0 the gap must exceed 300
        // px: a root bottom of 2400 and a visible bottom of 1500 give 900, so the keyboard counts
        // as shown.
        val softKeyboardHeight = 100
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm: DisplayMetrics = rootView.resources.displayMetrics
        val heightDiff: Int = rootView.bottom - r.bottom
        return heightDiff > softKeyboardHeight * dm.density
    }

    /**
     * 监听键盘高度
     */
    fun setViewVisiableListener(
        view: View?,
        rootView: View?,
        listener: KeyBoardListener? = null
    ) {
        if (view == null || rootView == null) return

        // The layout params are read once, and each pass edits this same object and then calls
        // requestLayout so the new height applies.
        val frameLayoutParams = view.layoutParams
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The visible bottom from the previous change.
            var autoMiss = 0
            // The visible bottom while the keyboard is hidden. It starts at 0, so the first pass
            // gives a negative difference and takes the hidden branch.
            var hiddenBottom = 0
            override fun onGlobalLayout() {
                val r = Rect()
                view.getWindowVisibleDisplayFrame(r)
                val bottom: Int = r.bottom
                val rootViewHeight = rootView.height
                LogUtils.logd("setViewVisiableListener bottom=${r.bottom} $bottom != $autoMiss =${bottom != autoMiss}")
                // Work is done only when the visible bottom moved, so the layout pass caused by
                // the resize itself does nothing further.
                if (bottom != autoMiss) {
                    // A hidden bottom of 2000 and a visible bottom of 1200 give 800, above the 200
                    // px limit (raw pixels, not scaled), so the view gets rootViewHeight - 800. A
                    // difference of 200 or less counts as hidden, records the new bottom and
                    // restores the full root height.
                    val difHeight = hiddenBottom - bottom
                    LogUtils.logd("setViewVisiableListener $difHeight $rootViewHeight")
                    if (difHeight > 200) { //键盘显示
                        frameLayoutParams.height = rootViewHeight - difHeight
                        // The height passed is the view's new height, not the keyboard's.
                        listener?.onKeyboardChange(true, frameLayoutParams.height)
                    } else {
                        frameLayoutParams.height = rootViewHeight
                        hiddenBottom = bottom
                        listener?.onKeyboardChange(false, frameLayoutParams.height)
                    }
                    view.requestLayout()
                    autoMiss = r.bottom
                }
            }
        })
    }

    /**
     * 隐藏输入法
     *
     * @param view 输入框对象
     */
    fun hideSoftKeyboard(view: View?) {
        if (view != null) {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 扩大需要点击的控件的点击范围
     *
     * @param container    需要扩大范围接口响应的 View 的父容器
     * @param delegateView 需要扩大范围接口响应的 View
     * @param expandLeft   左边扩大点击的范围值
     * @param expandTop    上边扩大点击的范围值
     * @param expandRight  右边扩大点击的范围值
     * @param expandBottom 下边扩大点击的范围值
     */
    fun expandViewTouchArea(
        container: View?,
        delegateView: View?,
        expandLeft: Int,
        expandTop: Int,
        expandRight: Int,
        expandBottom: Int
    ) {
        if (container == null || delegateView == null) {
            return
        }
        // The area is computed on the next layout of delegateView, when its position and size are
        // known. The listener removes itself first so this runs once, and later moves do not
        // update the area.
        delegateView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                delegateView.removeOnLayoutChangeListener(this)

                val initialRect = IntArray(2)
                val containerRect = IntArray(2)
                delegateView.getLocationInWindow(initialRect)
                container.getLocationInWindow(containerRect)

                // Subtracting the container's window position turns the delegate's window position
                // into container coordinates, which TouchDelegate expects. A delegate at (300,
                // 500) in a container at (0, 200), 40 wide and 60 high, gives left 300, top 300,
                // right 340 and bottom 360 before expansion.
                val cLeft = -containerRect[0]
                val cTop = -containerRect[1]
                // 重新计算 delegateView 的可点击区域
                val tLeft = initialRect[0] + cLeft
                val tTop = initialRect[1] + cTop
                val tRight = tLeft + delegateView.width
                val tBottom = tTop + delegateView.height

                val touchableArea = Rect()
                touchableArea.top = tTop - expandTop
                touchableArea.bottom = tBottom + expandBottom
                touchableArea.left = tLeft - expandLeft
                touchableArea.right = tRight + expandRight

                // A view holds a single TouchDelegate, so this replaces any set earlier on the
                // same container.
                container.touchDelegate = TouchDelegate(touchableArea, delegateView)
            }
        })
    }

    /**
     * The height argument differs by caller: setViewVisiableListener passes the resized view
     * height, while setOnKeyBoardListener passes the keyboard height when shown and 0 when hidden.
     */
    interface KeyBoardListener {
        fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
    }

    /**
     * 监听键盘高度
     */
    fun setOnKeyBoardListener(
        /*获取根 view*/
        rootView: View?, /*需要改变的页面*/
        mLinFaceContain: View?, /*回调事件*/
        listener: KeyBoardListener?
    ) {
        if (rootView == null) return
        //监听键盘变化
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            //当前是否显示（true显示）
            var currentShow = false
            // Visible bottom last seen while the keyboard was hidden. It stays 0 until a hidden
            // pass, so a keyboard already open at the first pass gives a negative height and is
            // not reported.
            var total = 0

            override fun onGlobalLayout() {
                //键盘是否显示
                val shown = isKeyboardShown(rootView)

                //获取屏幕区域
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                if (shown) {
                    // With total 2400 and a visible bottom of 1500, the keyboard is 900 px.
                    val rootInvisibleHeight: Int = total - r.bottom
                    //监听到软键盘弹起
                    if (rootInvisibleHeight > 0) {
                        // The shown event is reported only on the change from hidden to shown, and
                        // only when a panel is given. With a null panel, currentShow stays false,
                        // so neither the shown nor the hidden event is ever sent.
                        if (mLinFaceContain != null && !currentShow) {
                            //以键盘高度，动态设置表情区域高度
                            currentShow = true
                            val params = mLinFaceContain.layoutParams
                            if (params.height != rootInvisibleHeight) {
                                params.height = rootInvisibleHeight
                                // Assigning layoutParams back makes the panel lay out again with
                                // the new height.
                                mLinFaceContain.layoutParams = params
                            }
                            listener?.onKeyboardChange(shown, rootInvisibleHeight)
                        }
                    }
                } else {
                    //软键盘关闭
                    if (currentShow) {
                        currentShow = false
                        // The hidden event carries height 0 and is sent once per change from shown
                        // to hidden.
                        listener?.onKeyboardChange(shown, 0)
                    }
                    total = r.bottom
                }
            }
        })
    }
}
