package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the WeChat login page.
 */
public final class ActivityWechatLoginMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMobileLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ActivityWechatLoginMBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivClose, @NonNull TextView tvAgreement,
      @NonNull TextView tvMobileLogin, @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
    this.tvMobileLogin = tvMobileLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = IdRes.tv_mobile_login;
      TextView tvMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLogin == null) {
        break missingId;
      }

      id = IdRes.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      return new ActivityWechatLoginMBinding((LinearLayout) rootView, ivAgreement, ivClose,
          tvAgreement, tvMobileLogin, tvWechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
