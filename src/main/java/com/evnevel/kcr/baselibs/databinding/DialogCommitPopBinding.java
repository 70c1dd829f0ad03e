/*
 * Binds a popup with a ConstraintLayout root and its six required children (a header image, four
 * text views and a background View) to final fields. bind is the only factory. It looks each child
 * up by ID, stops at the first missing one with a NullPointerException that names it, and casts
 * the root only when building the instance.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DialogCommitPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCommitHeader;

  @NonNull
  public final TextView tvCommitDislike;

  @NonNull
  public final TextView tvCommitLike;

  @NonNull
  public final TextView tvCommitNext;

  @NonNull
  public final TextView tvCommitTitle;

  @NonNull
  public final View vCommitBg;

  /**
   * Private, so every instance comes from bind with all seven references non-null.
   */
  private DialogCommitPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCommitHeader, @NonNull TextView tvCommitDislike,
      @NonNull TextView tvCommitLike, @NonNull TextView tvCommitNext,
      @NonNull TextView tvCommitTitle, @NonNull View vCommitBg) {
    this.rootView = rootView;
    this.imgCommitHeader = imgCommitHeader;
    this.tvCommitDislike = tvCommitDislike;
    this.tvCommitLike = tvCommitLike;
    this.tvCommitNext = tvCommitNext;
    this.tvCommitTitle = tvCommitTitle;
    this.vCommitBg = vCommitBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommitPopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the ID that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.img_commit_header;
      // findChildViewById returns null when no view under the root has this ID. That null sends
      // control to the error path below, and the remaining lookups are skipped.
      ImageView imgCommitHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCommitHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_dislike;
      TextView tvCommitDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitDislike == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_like;
      TextView tvCommitLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitLike == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_next;
      TextView tvCommitNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitNext == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_title;
      TextView tvCommitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTitle == null) {
        break missingId;
      }

      id = ViewIds.v_commit_bg;
      View vCommitBg = ViewBindings.findChildViewById(rootView, id);
      if (vCommitBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // lookups have succeeded.
      return new DialogCommitPopBinding((ConstraintLayout) rootView, imgCommitHeader,
          tvCommitDislike, tvCommitLike, tvCommitNext, tvCommitTitle, vCommitBg);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
