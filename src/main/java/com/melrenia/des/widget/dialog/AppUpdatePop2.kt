/*
 * Shows a full-screen update popup: it fills the title, the version and a list of change notes
 * split from the bean's description, and drives the download and install from the confirm button.
 * The confirm button's selected state and text hold the download state. The first click starts
 * DownHelper.startUpdate and marks the button selected, then the progress callback rewrites its
 * text. Later clicks either install the file at filePath or show a waiting toast. When force is
 * true, the cancel button is hidden and confirm or root taps do not dismiss. Every dismissal
 * stores the version code and a timestamp in spf.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.AnimRes2
import app.resources.ColorRes2
import app.resources.LayoutRes2
import com.king.app.updater.util.AppUtils as ApkInstallHelper
import com.evnevel.kcr.baselibs.databinding.DialogAppUpdate2Binding
import com.evnevel.kcr.baselibs.databinding.ItemUpdateBinding
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.VersionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.openDetail
import com.melrenia.des.utils.oval
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.startInstallPermissionSettingActivity
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewShow
import java.io.File

/**
 * The constructor arguments are copied into mutable properties. The click listeners read these
 * properties when a click happens, so reassigning appVersionBean after showing changes what later
 * clicks use.
 */
class AppUpdatePop2(
    fragmentActivity: FragmentActivity,
    appVersionBean: APPVersionBean?
) : BasePopupWindow(fragmentActivity) {
    var fragmentActivity: FragmentActivity = fragmentActivity
    var appVersionBean: APPVersionBean? = appVersionBean

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {

        animationStyle = AnimRes2.scale_in
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // With outside touches off, taps beyond the content do not close the popup; only
        // dialogRoot's listener or the cancel button can dismiss.
        isFocusable = false
        isOutsideTouchable = false
        view?.let { base ->
            with(DialogAppUpdate2Binding.bind(base)) {
                vUpdateBg.cornerColor(
                    Color.WHITE,
                    0, 0, base.context.dip(8), base.context.dip(8)
                )
                tvUpdateSure.solidColor(colorRes(base.context, ColorRes2.color_main), isRound = true)
                tvUpdateVersion.solidColor(Color.WHITE, isRound = true)
                tvUpdateCancel.setOnClickListener {
                    UpLogHelper.upLog(
                        "pageindex_app_update_cancel", "点击取消提醒", "version",
                    )
                    dismiss()
                }
                tvUpdateSure.setOnClickListener {
                    // Selected means a download was started and has not failed; the failure
                    // branches below clear it so the next click restarts.
                    if (tvUpdateSure.isSelected) {
                        // The install branch runs only after progress reached exactly 100%. If
                        // filePath is empty here, control falls through and starts a new download.
                        if (tvUpdateSure.text == "下载完成，点击安装") {
                            val filePath = appVersionBean?.filePath
                            if (filePath?.isNotEmpty() == true) {
                                val file = File(filePath)
                                ApkInstallHelper.installApk(
                                    fragmentActivity,
                                    file,
                                    ApkInstallHelper.getFileProviderAuthority(fragmentActivity)
                                )
                                return@setOnClickListener
                            }
                        } else {
                            ToastDialog.show("下载中，可在通知栏查看下载进度（需通知权限），请稍候安装")
                            return@setOnClickListener
                        }
                    }
                    UpLogHelper.upLog(
                        "pageindex_app_update_click", "点击立即更新", "version",
                    )
                    // The download starts only when the view's context is a FragmentActivity.
                    // Otherwise only the log call and the non-force dismiss below run.
                    if (base.context is FragmentActivity) {
                        ToastDialog.show("正在下载，请稍候安装")
                        tvUpdateSure.isSelected = true
                        DownHelper.startUpdate(
                            appVersionBean,
                            isForceUpdate = true
                        ) { current, total, success, desc ->
                            if (current > 0) {
                                // Progress text is updated only for forced updates, because a
                                // non-forced popup is dismissed right after the download starts.
                                if (appVersionBean?.force.toBooleanNonNull()) {
                                    // post queues the text change on the view's UI thread,
                                    // whichever thread delivers the callback.
                                    tvUpdateSure.post {
                                        // Example: current 512 of total 1024 gives 0.5 × 100 = 50,
                                        // so the text shows 50%. The 100f check matches only when
                                        // current equals total.
                                        val b = ((1.0f * current / total) * 1.0f) * 100
                                        if (b == 100f) {
                                            tvUpdateSure.text = "下载完成，点击安装"
                                        } else {
                                            tvUpdateSure.text = "下载中 ${b.toInt()}%"
                                        }
                                    }
                                }
                            } else if (current == -1L) {
                                if (appVersionBean?.force.toBooleanNonNull()) {
                                    tvUpdateSure.post {
                                        tvUpdateSure.isSelected = false
                                        tvUpdateSure.text = "重新下载"
                                    }
                                }
                                ToastDialog.show(desc as String)
                            } else {
                                if (appVersionBean?.force.toBooleanNonNull()) {
                                    tvUpdateSure.post {
                                        tvUpdateSure.isSelected = false
                                        tvUpdateSure.text = "重新下载"
                                    }
                                }
                                ToastDialog.show(desc as String)
                            }
                        }
                    }

                    //如果强制升级不dommiss，只修改text
                    if (appVersionBean != null && !appVersionBean?.force.toBooleanNonNull()) {
                        dismiss()
                    }
                }
                rvUpdate.layoutManager = LinearLayoutManager(base.context)
                val adapter1 = createAdapter<VersionBean>(
                    LayoutRes2.item_update
                ) { helper, item, itemView ->
                    ItemUpdateBinding.bind(itemView).apply {
                        tvDesc.text = item.desc
                        vUpdate.oval(colorRes(base.context, ColorRes2.color_main))
                    }
                }
                rvUpdate.adapter = adapter1
                appVersionBean?.let {
                    // The description is split on newlines and only empty strings are dropped, so
                    // "a\n\nb" gives two rows. Each row keeps its own text.
                    adapter1.setNewData(
                        it.desc?.split("\n")?.filter { str -> str.isNotEmpty() }
                            ?.map { VersionBean().apply { desc = it } }
                    )
                    tvUpdateTitle.text = it.title.getEmpty()
                    tvUpdateVersion.text = it.version.getEmpty()
                    with(tvUpdateCancel) {
                        viewShow(!it.force.toBooleanNonNull())
                    }
                    if (it.force.toBooleanNonNull()) {
                        // Outside touches are already off from the setup above, so forced updates
                        // change nothing more here.
                        isOutsideTouchable = false
                    }
                }
                dialogRoot.setOnClickListener {
                    //如果强制升级不dommiss，只修改text
                    if (!appVersionBean?.force.toBooleanNonNull()) {
                        dismiss()
                    }
                }
                tvAppPermiss.setOnClickListener {
                    // It tries the install-permission settings screen first. If that throws, it
                    // falls back to openDetail.
                    try {
                        fragmentActivity.startInstallPermissionSettingActivity()
                        return@setOnClickListener
                    } catch (ignore: Exception) {
                    }
                    fragmentActivity.openDetail()
                }
            }
        }
        setOnDismissListeners {
            // Both values are written with commit, so they are saved synchronously on each
            // dismissal. The second value joins the version code and the current millis as
            // code:millis.
            spf.putString("spf_update_version", appVersionBean?.appVersionCode).commit()
            spf.putString(
                "spf_update_TIME_LONG",
                "${appVersionBean?.appVersionCode}:${System.currentTimeMillis()}"
            ).commit()
        }
    }

    override fun getLayout(context: Context): View = View.inflate(context, LayoutRes2.dialog_app_update2, null)


    /**
     * Gives callers the same force flag that controls dismissal and the cancel button inside this
     * popup.
     */
    fun isForce(): Boolean {
        return appVersionBean?.force.toBooleanNonNull()
    }
}
