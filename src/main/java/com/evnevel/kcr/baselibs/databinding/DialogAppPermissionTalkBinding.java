/*
 * Binds the three required children of a permission prompt with a FrameLayout root to final
 * fields, through the static bind method, which is the only way to build an instance. bind casts
 * the root, looks up each child by ID in order, and throws NullPointerException naming the first
 * ID it cannot find. Otherwise the root FrameLayout is stored in both rootView and rootLayout.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DialogAppPermissionTalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout linPermission;

  @NonNull
  public final TextView tvPermissionOpen;

  @NonNull
  public final TextView tvPermissionText;

  private DialogAppPermissionTalkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout linPermission, @NonNull TextView tvPermissionOpen,
      @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.linPermission = linPermission;
    this.tvPermissionOpen = tvPermissionOpen;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPermissionTalkBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
    // before any child is searched.
    FrameLayout rootLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.lin_permission;
      // If a view with this ID exists but is not a LinearLayout, the assignment fails with
      // ClassCastException instead of returning null and taking the missing-view path.
      LinearLayout linPermission = ViewBindings.findChildViewById(rootView, id);
      if (linPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_open;
      TextView tvPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new DialogAppPermissionTalkBinding(rootLayout, rootLayout, linPermission,
          tvPermissionOpen, tvPermissionText);
    }
    // Only a break reaches here. id still holds the ID of the failed lookup, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
