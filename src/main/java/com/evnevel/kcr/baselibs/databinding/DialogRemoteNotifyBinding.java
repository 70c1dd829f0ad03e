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
 * Binding for the remote message dialog.
 */
public final class DialogRemoteNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareCofirm;

  private DialogRemoteNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull TextView tvContent,
      @NonNull TextView tvShareCofirm) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.tvContent = tvContent;
    this.tvShareCofirm = tvShareCofirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_share_cofirm;
      TextView tvShareCofirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCofirm == null) {
        break missingId;
      }

      return new DialogRemoteNotifyBinding((FrameLayout) rootView, conDefaultDialog, tvContent,
          tvShareCofirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
