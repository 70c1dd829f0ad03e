/*
 * Fragment base that answers the ResultCallback methods with UI actions. Errors and state messages
 * become toast dialogs or load-state screens. A finish is passed on to a WanActivity host, and a
 * retry ends pull-to-refresh and load-more on the UI thread. Clicks are filtered through
 * isInvalidClick before reaching the overridable onClickView, and the fragment unregisters from
 * the event bus when destroyed.
 */
package com.melrenia.des.base

import android.view.View
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.activity.BaseFragment
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.ToastDialog
import app.resources.ViewIds
import callback.ResultCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import view.BaseObserver

abstract class WanFragment<T : BaseObserver> : BaseFragment<T>(), ResultCallback ,View.OnClickListener {
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Uses safe calls, so nothing happens while refreshLayout is null.
     */
    private fun finishRefreshAndLoadMore(self: WanFragment<*>) {
        self.refreshLayout?.finishRefresh()
        self.refreshLayout?.finishLoadMore()
    }

    override fun onFinish() {
        super.onFinish()
        val ac = hostActivity
        // Only a WanActivity host is told; any other host activity gets nothing.
        if (ac != null && ac is WanActivity<*>) {
            ac.onFinish()
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        ToastDialog.show(msg)
    }

    override fun showMessage(string: String) {
       try {
            // Switches to the loading state, then sets a click on its fra_empty view that shows
            // loading again. Any exception raised here is shown as a "状态出错" toast instead of being
            // thrown.
            loadService?.showCallback(CallbackLoadingDefault::class.java)
            loadService?.setCallBack(CallbackLoadingDefault::class.java) { _, view ->
                val empty: View = view.findViewById(ViewIds.fra_empty)
                empty.setOnClickListener { //注册点击事件
                    showLoading()
                }
            }

        }catch (e: Exception){
            e.toastException("状态出错")
        }

    }

    override fun onRetry() {
        super.onRetry()
        val ac = hostActivity
        if (ac != null) {
            // The refresh layout is changed through runOnUiThread so this view work runs on the
            // main thread. Without a host activity the call is skipped.
            ac.runOnUiThread {
                finishRefreshAndLoadMore(this)
            }
        }
    }

    override fun onResult(e: BaseResult<*>) {}

    override fun onClick(v: View?) {
        // A null view skips the click filter and still reaches onClickView.
        if (v != null) {
            if (v.isInvalidClick()) {
                return
            }
        }
        onClickView(v)
    }

    /**
     * EventBus delivers events here on the main thread; subclasses override this to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(message: MessageEvent) {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the superclass teardown, so no further events reach this fragment.
        unregisterEvent(this)
    }

    open fun onClickView(v: View?){

    }

    override fun showDialog(message: String, code: String) {
        // The message and code go to showState, and any text it hands back is shown as a toast.
        loadService.showState(message, code) {
            toast(it)
        }
    }

    private fun toast(msg: String?) {
        ToastDialog.show(msg)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
