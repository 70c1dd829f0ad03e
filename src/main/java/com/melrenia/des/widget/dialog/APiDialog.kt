/*
 * A popup offering five API and H5 host pairs. Choosing an API host that differs from the saved
 * one stores it at once and then clears cookies from the WebView stack the preference selects.
 * After clearing, it logs out, stores the H5 host, dismisses the popup and, when isExit is true,
 * finishes every activity and kills the process. The H5 host is written only inside the logout
 * callback.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogApiBinding
import com.tencent.smtt.sdk.CookieManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.spf

class APiDialog(var context: Activity, var isExit: Boolean = true): BasePopupWindow(context) {

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        setFocusable(true)
        view?.run {
            val binding = DialogApiBinding.bind(view)
            binding.testOnlineText.setOnClickListener {
                exit("https://api.example/","https://h5.example/")
            }
            binding.test3Text.setOnClickListener {
                exit("https://api-pretest.example/","https://h5-pretest.example/")
            }
            binding.test2Text.setOnClickListener {
                exit("http://api-test.example/","http://h5-test.example/")
            }
            binding.test1Text.setOnClickListener {
                exit("http://api-dev.example/","http://h5-dev.example/")
            }
            binding.test1Dev2Text.setOnClickListener {
                exit("http://api-dev2.example/","http://h5-dev2.example/")
            }
            binding.linApi.solidColor(Color.WHITE, context.dip(20))
        }

    }

    fun exit(host: String, hostH5: String) {
        // Choosing the API host already saved does nothing at all: no cookie clearing, logout or
        // dismissal.
        if(spf.getString("spf_api") != host) {
            spf.putString("spf_api",host).commit()
            // spf_webview_type defaults to true, which selects the SDK CookieManager; false
            // selects the platform android.webkit store.
            if (spf.getBoolean("spf_webview_type",true)){
                CookieManager.getInstance().removeAllCookies {
                    exitByLogout(hostH5)
                }
            } else {
                android.webkit.CookieManager.getInstance().removeAllCookies {
                    exitByLogout(hostH5)
                }
            }

        }

    }

    private fun exitByLogout(h5: String){
        // Every step below waits for logout to call back, so the H5 host write, the dismissal and
        // the process kill all happen after logout.
        logout {
            if(spf.getString("spf_api_h5") != h5) {
                spf.putString("spf_api_h5",h5).commit()
            }
            dismiss()
            if (isExit) {
                AppManager.finishAllActivity()
                with(SystemUtil) { context.killAppProcess() }
            }


        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_api,null)
    }
}
