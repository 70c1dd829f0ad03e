package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the permission dialog.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conPermissionDialog;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvPermissionCancel;

  @NonNull
  public final TextView tvPermissionConfirm;

  @NonNull
  public final TextView tvPermissionContent;

  private DialogPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conPermissionDialog, @NonNull RecyclerView rvPermission,
      @NonNull TextView tvPermissionCancel, @NonNull TextView tvPermissionConfirm,
      @NonNull TextView tvPermissionContent) {
    this.rootView = rootView;
    this.conPermissionDialog = conPermissionDialog;
    this.rvPermission = rvPermission;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionConfirm = tvPermissionConfirm;
    this.tvPermissionContent = tvPermissionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_permission_dialog;
      ConstraintLayout conPermissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (conPermissionDialog == null) {
        break missingId;
      }

      id = ViewIds.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_cancel;
      TextView tvPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_confirm;
      TextView tvPermissionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_content;
      TextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      return new DialogPermissionBinding((FrameLayout) rootView, conPermissionDialog, rvPermission,
          tvPermissionCancel, tvPermissionConfirm, tvPermissionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
