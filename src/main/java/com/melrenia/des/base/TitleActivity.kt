/*
 * Activity base that places a NavigationBar above or over the content view given to
 * setContentView, and styles it for a light or night theme. When hasTitleBar() is true,
 * setContentView goes through wrapWithNavBar. That method builds a new root, stores the created
 * bar in navBar, and wires its back and close buttons to onBackClick and finish. applyThemeStyle
 * later recolours that same bar, so it only has an effect once the content has been set with a
 * title bar.
 */
package com.melrenia.des.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.views.NavigationBar
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.LayoutRes2
import app.resources.ViewIds

abstract class TitleActivity<P : BaseMvpPresenter<*>> : WanActivity<P>() {
    open fun hasTitleBar(): Boolean = true
    /**
     * Null until wrapWithNavBar runs, and stays null for subclasses whose hasTitleBar() returns
     * false, which is why every use goes through a safe call.
     */
    open var navBar: NavigationBar? = null

    /**
     * The JVM name is changed because the property's own getter already takes getNavBar on the
     * JVM.
     */
    @JvmName("navBarOf")
    fun getNavBar(): NavigationBar? = navBar
    /**
     * When true, the bar floats over full-height content instead of pushing the content down.
     */
    open fun isTitleOverlay(): Boolean {
        return false
    }

    open fun setRightAction(params: JsCallParamsBean?, onClickListener: View.OnClickListener) {

    }

    override fun setContentView(view: View) {
        if (hasTitleBar()) {
            super.setContentView(wrapWithNavBar(view))
        } else {
            super.setContentView(view)
        }
    }

    open fun wrapWithNavBar(content: View): View {
        stateView = content
        // Overlay mode needs a FrameLayout so both children share the same area; otherwise a
        // vertical LinearLayout stacks the bar above the content.
        val oldRoot: ViewGroup = if (isTitleOverlay()) FrameLayout(this) else LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        oldRoot.id = ViewIds.root_base_title
        val navBarContainer = LayoutInflater.from(this).inflate(LayoutRes2.common_navbar, null)
        navBar = navBarContainer.findViewById(ViewIds.navbar)

        // 对 NavBar 进行统一样式设置
        navBar?.showBack()
        navBar?.setBackIcon(DrawableRes2.icon_back_black)
        navBar?.setTitileColor(ColorRes2.color_title)
        navBar?.setNavBarBg(ColorRes2.white)

        navBar?.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            override fun onClickBack() {
                onBackClick()
            }

            override fun onClickClose() {
                finish()
            }
        })
        // In overlay mode the content is added first so the bar is drawn above it, and the bar
        // gets top padding equal to the status bar height so its items sit below the status bar.
        if (isTitleOverlay()) {
            navBar?.setPadding(0, getStatusBarHeight(this), 0, 0)
            oldRoot.addView(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            oldRoot.addView(navBarContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            oldRoot.addView(navBarContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            oldRoot.addView(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        return oldRoot
    }
    override fun applyThemeStyle(params: JsCallParamsBean?) {
        super.applyThemeStyle(params)
        val isNightMode = params?.type.toBooleanNonNull()
        navBar?.apply {
            if (isNightMode) {
                setTitileColor(ColorRes2.alpha_80_white)
                rightBtnView?.setColorFilter(colorRes(ColorRes2.alpha_80_white))
                backView?.setColorFilter(colorRes(ColorRes2.alpha_80_white))
                navBarClose?.setColorFilter(colorRes(ColorRes2.alpha_80_white))
                tvNavbarRight?.setTextColor(colorRes(ColorRes2.alpha_80_white))
            } else {
                setTitileColor(ColorRes2.color_title)
                rightBtnView?.clearColorFilter()
                backView?.clearColorFilter()
                navBarClose?.clearColorFilter()
                tvNavbarRight?.setTextColor(colorRes(ColorRes2.text_main))
            }
        }
    }
}
