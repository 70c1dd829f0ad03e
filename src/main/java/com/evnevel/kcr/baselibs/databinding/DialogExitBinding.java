package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the popup that reports a login from another phone.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final TextView tvExitContent;

  @NonNull
  public final TextView tvExitSure;

  private DialogExitBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull TextView tvExitContent,
      @NonNull TextView tvExitSure) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.tvExitContent = tvExitContent;
    this.tvExitSure = tvExitSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_exit_content;
      TextView tvExitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExitContent == null) {
        break missingId;
      }

      id = ViewIds.tv_exit_sure;
      TextView tvExitSure = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSure == null) {
        break missingId;
      }

      return new DialogExitBinding((FrameLayout) rootView, conDefaultDialog, tvExitContent,
          tvExitSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
