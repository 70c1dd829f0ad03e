package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the share popup.
 */
public final class DialogShareMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final ImageView imgShareFriend;

  @NonNull
  public final ImageView imgShareOther;

  @NonNull
  public final ImageView imgShareSpace;

  @NonNull
  public final View vShareMiddle;

  private DialogShareMBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull ImageView imgShareFriend,
      @NonNull ImageView imgShareOther, @NonNull ImageView imgShareSpace,
      @NonNull View vShareMiddle) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.imgShareFriend = imgShareFriend;
    this.imgShareOther = imgShareOther;
    this.imgShareSpace = imgShareSpace;
    this.vShareMiddle = vShareMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = IdRes.img_share_friend;
      ImageView imgShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFriend == null) {
        break missingId;
      }

      id = IdRes.img_share_other;
      ImageView imgShareOther = ViewBindings.findChildViewById(rootView, id);
      if (imgShareOther == null) {
        break missingId;
      }

      id = IdRes.img_share_space;
      ImageView imgShareSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgShareSpace == null) {
        break missingId;
      }

      id = IdRes.v_share_middle;
      View vShareMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vShareMiddle == null) {
        break missingId;
      }

      return new DialogShareMBinding((FrameLayout) rootView, conDefaultDialog, imgShareFriend,
          imgShareOther, imgShareSpace, vShareMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
