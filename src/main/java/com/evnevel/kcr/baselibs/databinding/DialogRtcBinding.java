package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the RTC provider chooser.
 */
public final class DialogRtcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linRtc;

  @NonNull
  public final TextView rtcAgora;

  @NonNull
  public final TextView rtcAliyun;

  @NonNull
  public final TextView rtcDefault;

  @NonNull
  public final TextView rtcTencent;

  private DialogRtcBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linRtc,
      @NonNull TextView rtcAgora, @NonNull TextView rtcAliyun, @NonNull TextView rtcDefault,
      @NonNull TextView rtcTencent) {
    this.rootView = rootView;
    this.linRtc = linRtc;
    this.rtcAgora = rtcAgora;
    this.rtcAliyun = rtcAliyun;
    this.rtcDefault = rtcDefault;
    this.rtcTencent = rtcTencent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.lin_rtc;
      LinearLayout linRtc = ViewBindings.findChildViewById(rootView, id);
      if (linRtc == null) {
        break missingId;
      }

      id = ViewIds.rtc_agora;
      TextView rtcAgora = ViewBindings.findChildViewById(rootView, id);
      if (rtcAgora == null) {
        break missingId;
      }

      id = ViewIds.rtc_aliyun;
      TextView rtcAliyun = ViewBindings.findChildViewById(rootView, id);
      if (rtcAliyun == null) {
        break missingId;
      }

      id = ViewIds.rtc_default;
      TextView rtcDefault = ViewBindings.findChildViewById(rootView, id);
      if (rtcDefault == null) {
        break missingId;
      }

      id = ViewIds.rtc_tencent;
      TextView rtcTencent = ViewBindings.findChildViewById(rootView, id);
      if (rtcTencent == null) {
        break missingId;
      }

      return new DialogRtcBinding((FrameLayout) rootView, linRtc, rtcAgora, rtcAliyun, rtcDefault,
          rtcTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
