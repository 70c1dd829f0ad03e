/*
 * Shows a popup with a message, an optional list of permission entries and confirm/cancel buttons,
 * and reports what happened through `onClick` with 0 (cancel), 1 (confirm, or a row request that
 * did not come back granted) or 2 (every entry now granted). Tapping a row whose flag is not
 * granted starts an `RxPermissions` call for that bean's `permissionName` array. The result writes
 * `isPermission` straight onto the bean in `list`, so the caller's own list holds the new flags
 * afterwards. `initView` only binds views; `getLayout` supplies the `dialog_permission` view whose
 * binding it expects.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogPermissionBinding
import com.evnevel.kcr.baselibs.databinding.ItemPermissionTextBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.common.model.JsCallPermissionBean
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/**
 * `type` only changes the confirm label, `content` fills the message text, and `list` is both
 * shown and updated in place; `onClick` receives the 0/1/2 result codes.
 */
class PermissionDialog(
    var activity: FragmentActivity,
    var type: Int = 0,
    var content: String = "拒绝读写授权后，APP将无法帮助您更好地体验应用功能，请重新授权",
    var list: MutableList<JsCallPermissionBean>? = null, var onClick: (Int) -> Unit,
) : BasePopupWindow(activity) {


    override fun initView(view: View?,basePopupWindow:BasePopupWindow) {
        super.initView(view,basePopupWindow)
        // Focus and outside touches are turned off before the views are wired.
        setFocusable(false)
        setOutsideTouchable(false)
        view?.apply {
            DialogPermissionBinding.bind(view).apply {


                // Any nonzero `type` only relabels the confirm button; its click still reports 1.
                if (type != 0) {
                    tvPermissionConfirm.setText("手动授权")
                }
                // A null or empty list hides the recycler, but the message and both buttons are
                // still set up below.
                if (list.isNullOrEmpty()) {
                    viewGone(rvPermission)
                } else {
                    viewVisible(rvPermission)
                    rvPermission.layoutManager = LinearLayoutManager(view.context)
                    // Each row shows a red "not granted" suffix unless `isPermission` is exactly
                    // 1, so 0 or any other value gets the red label.
                    val adapter = createAdapter(R.layout.item_permission_text) { baseViewHolder: BaseViewHolder, item: JsCallPermissionBean, view: View ->
                        ItemPermissionTextBinding.bind(view).apply {
                            if (item.isPermission != 1) {
                                tvPermissionName.text = buildSpannedString {

                                    append(item.permissName)

                                    color(Color.RED) {

                                        append("(未授权，去授权)")

                                    }

                                }
                            } else {
                                tvPermissionName.text = buildSpannedString {
                                    append(item.permissName + "(已授权)")
                                }
                            }
                        }
                    }
                    rvPermission.adapter = adapter
                    // The adapter receives the same `list` object that the click handler below
                    // reads by position and updates.
                    adapter.setNewData(list as List<JsCallPermissionBean>?)
                    // A click looks up the bean by its adapter position in `list`, so the rows and
                    // `list` must stay in the same order.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        val item = list?.get(position)
                        //未授权
                        if (!item?.isPermission.toBooleanNonNull()) {
                            item?.apply {
                                RxPermissions(activity)
                                    .n(
                                        *permissionName!!.toTypedArray()
                                    ).subscribe {
                                        // When the result's `b` is true, the row is marked 1 and
                                        // redrawn, and the popup closes only once no bean is left
                                        // at 0. For example, flags 0,0 become 1,0 after the first
                                        // grant, so the popup stays open; after the second they
                                        // are 1,1, `find` returns null, and 2 is sent.
                                        if (it.b) {
                                            isPermission = 1
                                            adapter.notifyItemChanged(position)
                                            if (list?.find { it.isPermission == 0 } == null) {
                                                onClick.invoke(2)
                                                dismiss()
                                            }
                                        } else if (it.shouldShowRequestPermissionRationale) {
                                            isPermission = 0
                                            onClick.invoke(1)
                                            dismiss()
                                        } else {
                                            isPermission = 0
                                            onClick.invoke(1)
                                            dismiss()
                                        }
                                    }
                            }
                        }
                    }
                }

                // The message text is set whether or not the list is shown, and the container gets
                // a white background drawn with a `dip(2)` value.
                tvPermissionContent.text = content
                conPermissionDialog.solidColor(Color.WHITE, view.context.dip(2))
                // Every button path sends its code first and then dismisses, so the callback runs
                // while the popup is still showing.
                tvPermissionConfirm.setOnClickListener {
                    onClick.invoke(1)
                    dismiss()
                }
                tvPermissionCancel.setOnClickListener {
                    onClick.invoke(0)
                    dismiss()
                }
            }
        }
    }

    /**
     * The view is inflated with no parent and must hold the ids `DialogPermissionBinding` binds in
     * `initView`.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_permission, null)
    }


}
