/*
 * Binds an update dialog's FrameLayout root and its ten required children, including a
 * RecyclerView and two plain Views, to final public fields. Callers get an instance only from
 * bind. bind casts the root, resolves the children one at a time in declaration order, and returns
 * the binding once every one is found. A missing child stops the search at once and produces a
 * NullPointerException carrying that child's resource name, so later children are never looked up.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DialogAppUpdate2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. It is exposed publicly under this name, while rootView is
   * private and reached through getRoot.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final ImageView imgUpdateTop;

  @NonNull
  public final ConstraintLayout linUpdate;

  @NonNull
  public final RecyclerView rvUpdate;

  @NonNull
  public final TextView tvAppPermiss;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateSure;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final View vUpdateBg;

  @NonNull
  public final View vUpdateTitle;

  /**
   * bind passes the same FrameLayout as rootView and dialogRoot.
   */
  private DialogAppUpdate2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogRoot,
      @NonNull ImageView imgUpdateTop,
      @NonNull ConstraintLayout linUpdate, @NonNull RecyclerView rvUpdate,
      @NonNull TextView tvAppPermiss, @NonNull TextView tvUpdateCancel,
      @NonNull TextView tvUpdateSure, @NonNull TextView tvUpdateTitle,
      @NonNull TextView tvUpdateVersion, @NonNull View vUpdateBg, @NonNull View vUpdateTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.imgUpdateTop = imgUpdateTop;
    this.linUpdate = linUpdate;
    this.rvUpdate = rvUpdate;
    this.tvAppPermiss = tvAppPermiss;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateSure = tvUpdateSure;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdateVersion = tvUpdateVersion;
    this.vUpdateBg = vUpdateBg;
    this.vUpdateTitle = vUpdateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdate2Binding bind(@NonNull View rootView) {
    // Casting first means a root that is not a FrameLayout throws ClassCastException before any
    // child is searched.
    FrameLayout dialogRoot = (FrameLayout) rootView;
    // Kept outside the labeled block so the exception path can read the ID of the lookup that
    // failed.
    int id;
    missingId: {
      id = ViewIds.img_update_top;
      ImageView imgUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateTop == null) {
        break missingId;
      }

      id = ViewIds.lin_update;
      ConstraintLayout linUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linUpdate == null) {
        break missingId;
      }

      id = ViewIds.rv_update;
      // Each typed lookup assigns the found view to its declared type. A view with this ID but
      // another class fails with ClassCastException, while an absent view yields null and breaks
      // out of the block.
      RecyclerView rvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_app_permiss;
      TextView tvAppPermiss = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermiss == null) {
        break missingId;
      }

      id = ViewIds.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_update_sure;
      TextView tvUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSure == null) {
        break missingId;
      }

      id = ViewIds.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = ViewIds.v_update_bg;
      View vUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateBg == null) {
        break missingId;
      }

      id = ViewIds.v_update_title;
      View vUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast root is passed twice,
      // filling both rootView and dialogRoot.
      return new DialogAppUpdate2Binding(dialogRoot, dialogRoot, imgUpdateTop, linUpdate, rvUpdate,
          tvAppPermiss, tvUpdateCancel, tvUpdateSure, tvUpdateTitle, tvUpdateVersion, vUpdateBg,
          vUpdateTitle);
    }
    // getResourceName turns the integer ID into its full resource name, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
