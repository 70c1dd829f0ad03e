package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the customer-service and official-account QR dialog.
 */
public final class DialogServiceUBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnServiceClose;

  @NonNull
  public final ConstraintLayout conWechat;

  @NonNull
  public final ImageView imgServiceClose;

  @NonNull
  public final ImageView imgServiceCode;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvServiceToWechat;

  @NonNull
  public final View vServiceBg;

  private DialogServiceUBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnServiceClose,
      @NonNull ConstraintLayout conWechat, @NonNull ImageView imgServiceClose,
      @NonNull ImageView imgServiceCode, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvServiceToWechat, @NonNull View vServiceBg) {
    this.rootView = rootView;
    this.btnServiceClose = btnServiceClose;
    this.conWechat = conWechat;
    this.imgServiceClose = imgServiceClose;
    this.imgServiceCode = imgServiceCode;
    this.tvServiceTitle = tvServiceTitle;
    this.tvServiceToWechat = tvServiceToWechat;
    this.vServiceBg = vServiceBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceUBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_service_close;
      ImageView btnServiceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceClose == null) {
        break missingId;
      }

      id = ViewIds.con_wechat;
      ConstraintLayout conWechat = ViewBindings.findChildViewById(rootView, id);
      if (conWechat == null) {
        break missingId;
      }

      id = ViewIds.img_service_close;
      ImageView imgServiceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceClose == null) {
        break missingId;
      }

      id = ViewIds.img_service_code;
      ImageView imgServiceCode = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceCode == null) {
        break missingId;
      }

      id = ViewIds.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_service_to_wechat;
      TextView tvServiceToWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceToWechat == null) {
        break missingId;
      }

      id = ViewIds.v_service_bg;
      View vServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vServiceBg == null) {
        break missingId;
      }

      return new DialogServiceUBinding((FrameLayout) rootView, btnServiceClose, conWechat,
          imgServiceClose, imgServiceCode, tvServiceTitle, tvServiceToWechat, vServiceBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
