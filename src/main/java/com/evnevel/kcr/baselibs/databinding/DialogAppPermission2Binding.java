/*
 * Looks up the children of an inflated permission dialog layout by resource ID and keeps them in
 * final fields, so callers reach each view without searching again. The constructor is private, so
 * the static bind method is the only way to get an instance. bind casts the root to FrameLayout
 * and resolves seven children in a fixed order. It then either returns a complete binding or
 * throws. getRoot returns the same FrameLayout that rootLayout holds.
 */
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

public final class DialogAppPermission2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgPermissionClose;

  @NonNull
  public final ConstraintLayout linPermission;

  @NonNull
  public final View linePermission;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionGo;

  @NonNull
  public final TextView tvPermissionSure;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Only bind calls this, and it passes the root FrameLayout as both rootView and rootLayout, so
   * those two fields always refer to the same object.
   */
  private DialogAppPermission2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout,
      @NonNull ImageView imgPermissionClose, @NonNull ConstraintLayout linPermission,
      @NonNull View linePermission, @NonNull TextView tvPermissionContent,
      @NonNull TextView tvPermissionGo, @NonNull TextView tvPermissionSure,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgPermissionClose = imgPermissionClose;
    this.linPermission = linPermission;
    this.linePermission = linePermission;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionGo = tvPermissionGo;
    this.tvPermissionSure = tvPermissionSure;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPermission2Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of any other type fails with ClassCastException
    // instead of the missing-view exception below.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = ViewIds.img_permission_close;
      // findChildViewById returns null when no view under the root has this ID. Each null check
      // breaks out of the block, so the first missing view in this order ends the search and no
      // later views are looked up.
      ImageView imgPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionClose == null) {
        break missingId;
      }

      id = ViewIds.lin_permission;
      ConstraintLayout linPermission = ViewBindings.findChildViewById(rootView, id);
      if (linPermission == null) {
        break missingId;
      }

      id = ViewIds.line_permission;
      View linePermission = ViewBindings.findChildViewById(rootView, id);
      if (linePermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_conent;
      TextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_go;
      TextView tvPermissionGo = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionGo == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_sure;
      TextView tvPermissionSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSure == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every @NonNull field gets a real
      // view.
      return new DialogAppPermission2Binding(rootLayout, rootLayout, imgPermissionClose,
          linPermission, linePermission, tvPermissionContent, tvPermissionGo, tvPermissionSure,
          tvPermissionTitle);
    }
    // Only a break reaches here. getResourceName turns the failing integer ID into its fully
    // qualified name (package, type and entry) for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
