/*
 * Wraps a clip dialog with a LinearLayout root, holding the root and six required children in
 * final fields. bind checks the children by ID in a fixed order. It throws NullPointerException
 * with the resource name of the first child it cannot find.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the clip dialog. The root LinearLayout is exposed three times, through getRoot()
 * and through the public fields root and rootView.
 */
public final class DialogClipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conClip;

  @NonNull
  public final ImageView imgClipClose;

  @NonNull
  public final ImageView imgClipImg;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvClipGo;

  @NonNull
  public final TextView tvClipOpen;

  @NonNull
  public final TextView tvClipTitle;

  /**
   * Only bind calls this, and it passes the cast root as both rootView and root.
   */
  private DialogClipBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout conClip,
      @NonNull ImageView imgClipClose, @NonNull ImageView imgClipImg, @NonNull LinearLayout root,
      @NonNull TextView tvClipGo, @NonNull TextView tvClipOpen, @NonNull TextView tvClipTitle) {
    this.rootView = rootView;
    this.conClip = conClip;
    this.imgClipClose = imgClipClose;
    this.imgClipImg = imgClipImg;
    this.root = root;
    this.tvClipGo = tvClipGo;
    this.tvClipOpen = tvClipOpen;
    this.tvClipTitle = tvClipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = ViewIds.con_clip;
      ConstraintLayout conClip = ViewBindings.findChildViewById(rootView, id);
      if (conClip == null) {
        break missingId;
      }

      id = ViewIds.img_clip_close;
      ImageView imgClipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClipClose == null) {
        break missingId;
      }

      id = ViewIds.img_clip_img;
      ImageView imgClipImg = ViewBindings.findChildViewById(rootView, id);
      if (imgClipImg == null) {
        break missingId;
      }

      // The root is cast here, after three lookups. If one of those lookups fails, the
      // NullPointerException is thrown first; otherwise a root that is not a LinearLayout throws
      // ClassCastException at this point. root needs no ID lookup because it is the view passed
      // in.
      LinearLayout root = (LinearLayout) rootView;

      // The remaining three lookups follow the same rule: the first null jumps to the error path,
      // and every later lookup is skipped.
      id = ViewIds.tv_clip_go;
      TextView tvClipGo = ViewBindings.findChildViewById(rootView, id);
      if (tvClipGo == null) {
        break missingId;
      }

      id = ViewIds.tv_clip_open;
      TextView tvClipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvClipOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_clip_title;
      TextView tvClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTitle == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as root, which is why the fields rootView
      // and root are identical.
      return new DialogClipBinding((LinearLayout) rootView, conClip, imgClipClose, imgClipImg, root,
          tvClipGo, tvClipOpen, tvClipTitle);
    }
    // Only a break reaches here. The resource name of the ID that returned null becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
