package com.brivonia.meditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the background and sound chooser of the special play page. Its root is
 * con_special_play, which SpecialPlayPop also finds by id.
 */
public final class DialogSpecialPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvSound;

  private DialogSpecialPlayBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvSound) {
    this.rootView = rootView;
    this.rvBg = rvBg;
    this.rvSound = rvSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = IdRes.rv_sound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      return new DialogSpecialPlayBinding((ConstraintLayout) rootView, rvBg, rvSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
