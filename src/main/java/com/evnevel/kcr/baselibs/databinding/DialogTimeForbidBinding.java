package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the usage-time limit popup.
 */
public final class DialogTimeForbidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linForbid;

  @NonNull
  public final TextView tvForbidConfirm;

  @NonNull
  public final TextView tvFullTime;

  @NonNull
  public final TextView tvTitle;

  private DialogTimeForbidBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linForbid, @NonNull TextView tvForbidConfirm,
      @NonNull TextView tvFullTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linForbid = linForbid;
    this.tvForbidConfirm = tvForbidConfirm;
    this.tvFullTime = tvFullTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeForbidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_forbid;
      LinearLayout linForbid = ViewBindings.findChildViewById(rootView, id);
      if (linForbid == null) {
        break missingId;
      }

      id = ViewIds.tv_forbid_confirm;
      TextView tvForbidConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_full_time;
      TextView tvFullTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTimeForbidBinding((FrameLayout) rootView, ivIcon, linForbid, tvForbidConfirm,
          tvFullTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
