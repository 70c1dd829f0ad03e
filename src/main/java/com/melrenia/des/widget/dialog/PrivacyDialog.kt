/*
 * Shows the agreement-consent popup, whose text holds two tappable links and whose two buttons
 * give the user's answer. `onClick(Boolean, Int)` gets (true, -1) for agree and (false, -1) for
 * disagree, each after the popup is dismissed. It gets (false, 1) or (false, 2) when the
 * user-agreement or privacy-policy link is tapped, and those taps also open a web page but leave
 * the popup open. `modeLogin` changes the opening sentence, adds a closing sentence and relabels
 * both buttons.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogPrivacyBinding
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor

/**
 * `activity` is used both as the popup's parent and as the context for opening the web pages.
 */
class PrivacyDialog(
    var activity: Activity,
    var modeLogin: Boolean = false,
    var onClick: (Boolean, Int) -> Unit,
) : BasePopupWindow(activity) {


    override fun initView(view: View?,basePopupWindow:BasePopupWindow) {
        super.initView(view,basePopupWindow)
        setFocusable(false)
        setOutsideTouchable(false)
        view?.apply {
            DialogPrivacyBinding.bind(view).apply {
                // The text is built in a fixed order: the lead-in, the first link, the joining
                // word, the second link, the common tail, and then the login-only sentence.
                val string = buildSpannedString {
                    if (modeLogin) {
                        append("为保障您的合法权益，请您先阅读并同意")

                    } else {
                        // Outside login mode, the lead-in names the app twice using
                        // `R.string.app_name`.
                        append(
                            "    感谢您信任并使用${view.context.getString(R.string.app_name)}，在您使用${
                                view.context.getString(
                                    R.string.app_name
                                )
                            }服务前，请认真阅读"
                        )
                    }
                    // The main-colour span wraps the clickable span, so the link text gets the
                    // main colour, and `updateDrawState` removes the default underline.
                    color(view.colorRes(R.color.color_main)) {
                        inSpans(
                            object : ClickableSpan() {
                                private val textColor: Int? = null

                                override fun onClick(widget: View) {
                                    // The code is reported before the web page is opened. The URL
                                    // is `ApiH5.hostH5` followed by the agreement suffix, passed
                                    // with `source = 800`.
                                    this@PrivacyDialog.onClick.invoke(false, 1)
                                    "${ApiH5.hostH5}${ApiH5.userAgreementSuffix}".jumpUrlWeb(activity, source = 800)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    textColor?.let { ds.color = it }
                                }
                            }
                        ) {
                            append("《用户协议》")

                        }
                    }
                    append("和")
                    color(view.colorRes(R.color.color_main)) {
                        inSpans(
                            object : ClickableSpan() {
                                private val textColor: Int? = null

                                override fun onClick(widget: View) {
                                    // This link follows the same pattern as the first one, but
                                    // with code 2 and the privacy-policy suffix.
                                    this@PrivacyDialog.onClick.invoke(false, 2)
                                    "${ApiH5.hostH5}${ApiH5.privacyPolicySuffix}".jumpUrlWeb(activity, source = 800)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    textColor?.let { ds.color = it }
                                }
                            }
                        ) {
                            append("《隐私政策》")

                        }
                    }
                    append("的全部内容，以了解用户权利义务和个人信息处理规则。")
                    if (modeLogin) {
                        append("未注册绑定的手机号验证成功后将自动注册。")
                    }
                }

                tvPrivacyContent.text = string
                // Without `LinkMovementMethod`, the `ClickableSpan`s would never receive taps, and
                // the transparent highlight stops a coloured block from flashing behind a tapped
                // link.
                tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
                tvPrivacyContent.highlightColor = Color.TRANSPARENT

                tvPrivacyAgree.solidColor(view.context.colorRes(R.color.color_main), strokeWidth = true)
                // Outside login mode, the button labels stay as they are in the layout.
                if (modeLogin) {
                    tvPrivacyAgree.text = "同意并登录"
                    tvPrivacyDisagree.text = "不同意"
                }

                conPrivacyDialog.solidColor(Color.WHITE, view.context.dip(10))
                // Unlike `PermissionDialog`, these buttons dismiss first and call back afterwards,
                // so the callback always runs after the popup has closed.
                tvPrivacyAgree.setOnClickListener {
                    dismiss()
                    onClick(true, -1)
                }
                tvPrivacyDisagree.setOnClickListener {
                    dismiss()
                    onClick(false, -1)
                }
            }
        }
    }

    /**
     * The layout must contain the ids that `DialogPrivacyBinding` binds in `initView`.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_privacy, null)
    }


}
