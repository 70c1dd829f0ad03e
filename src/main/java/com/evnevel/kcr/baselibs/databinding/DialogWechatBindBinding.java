package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the WeChat unbind popup.
 */
public final class DialogWechatBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linUnbind;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUnbindCancel;

  private DialogWechatBindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linUnbind,
      @NonNull TextView tvUnbind, @NonNull TextView tvUnbindCancel) {
    this.rootView = rootView;
    this.linUnbind = linUnbind;
    this.tvUnbind = tvUnbind;
    this.tvUnbindCancel = tvUnbindCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.lin_unbind;
      LinearLayout linUnbind = ViewBindings.findChildViewById(rootView, id);
      if (linUnbind == null) {
        break missingId;
      }

      id = ViewIds.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = ViewIds.tv_unbind_cancel;
      TextView tvUnbindCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCancel == null) {
        break missingId;
      }

      return new DialogWechatBindBinding((LinearLayout) rootView, linUnbind, tvUnbind,
          tvUnbindCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
