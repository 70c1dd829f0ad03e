package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the home notice popup. img_pop_gif sits in the ConstraintLayout root, whose
 * layout params carry its dimension ratio.
 */
public final class DialogHomePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPopClose;

  @NonNull
  public final ImageView imgPopGif;

  private DialogHomePopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPopClose,
      @NonNull ImageView imgPopGif) {
    this.rootView = rootView;
    this.imgPopClose = imgPopClose;
    this.imgPopGif = imgPopGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_pop_close;
      ImageView imgPopClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPopClose == null) {
        break missingId;
      }

      id = ViewIds.img_pop_gif;
      ImageView imgPopGif = ViewBindings.findChildViewById(rootView, id);
      if (imgPopGif == null) {
        break missingId;
      }

      return new DialogHomePopBinding((ConstraintLayout) rootView, imgPopClose, imgPopGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
