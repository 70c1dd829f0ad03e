/*
 * Popup that shows a QR code image and a button that passes an address to onToWechat. The title,
 * the text and the image source depend on publicA: 1 loads qrcodeUrl, 2 loads linkQrcodeUrl, and 3
 * loads the subCourse's linkQrcodeUrl. For 2 and 3, a default drawable is shown when the address
 * is null or empty. The loaded address is kept in url for the button's click handler.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogServiceUBinding
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.utils.load
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.spotView

class WechatDialog(
    var fragmen: FragmentActivity,
    var publicA: Int,
    var channelInfoBean: ChannelInfoBean?,
    var onToWechat: (id:String?) -> Unit) : BasePopupWindow(fragmen) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.anim.scale_in
        // Stays at its initial value for a publicA other than 1 to 3, and for 2 or 3 when no link
        // address exists. With publicA 1 it becomes null if channelInfoBean is null.
        var url: String? = ""
        view?.let {
            DialogServiceUBinding.bind(it).let { bind ->
                bind.btnServiceClose.setOnClickListener {
                    dismiss()
                }
                // A tap on the outer container closes the popup as well.
                bind.conWechat.setOnClickListener {
                    dismiss()
                }
                if (publicA == 1) {
                    bind.tvServiceTitle.text = "关注公众号，成长不迷路"
                    bind.imgServiceCode.load(channelInfoBean?.qrcodeUrl)
                    url = channelInfoBean?.qrcodeUrl
                    bind.tvServiceToWechat.text = "打开微信，加入学习社群"
                } else {
                    bind.tvServiceTitle.text = "如有疑问请添加\n客服微信"
                    bind.tvServiceToWechat.text = "打开微信，添加客服咨询"
                    if (publicA == 2) {
                        // Example: with publicA 2 and an empty linkQrcodeUrl, the default drawable
                        // is shown and url keeps its initial value.
                        if (!channelInfoBean?.linkQrcodeUrl.isNullOrEmpty()) {
                            bind.imgServiceCode.load(channelInfoBean?.linkQrcodeUrl)
                            url = channelInfoBean?.linkQrcodeUrl
                        } else {
                            bind.imgServiceCode.setImageResource(R.drawable.ic_service_default)
                        }

                    }else if (publicA == 3) {
                        if (!channelInfoBean?.subCourse?.linkQrcodeUrl.isNullOrEmpty()) {
                            bind.imgServiceCode.load(channelInfoBean?.subCourse?.linkQrcodeUrl)
                            url = channelInfoBean?.subCourse?.linkQrcodeUrl
                        } else {
                            bind.imgServiceCode.setImageResource(R.drawable.ic_service_default)
                        }
                    }
                }
                bind.tvServiceToWechat.solidColor(color = Color.parseColor("#408BFB"), isCustom = true)
                bind.tvServiceToWechat.setOnClickListener {
                    // Any app type other than 1 or 2 leaves the button with no effect.
                    when (ARouterUtil.getAppType()) {
                        1 -> {
                            dismiss()
                            onToWechat(url)
                        }
                        2 -> {
                            // For app type 2, dismissing and calling onToWechat wait for
                            // spotView's completion block.
                            bind.conWechat.spotView(fragmen) {
                                dismiss()
                                onToWechat(url)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_service_u, null)
}
