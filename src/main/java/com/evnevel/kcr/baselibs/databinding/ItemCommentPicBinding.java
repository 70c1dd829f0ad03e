package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for one picture cell of the comment and text popups.
 */
public final class ItemCommentPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPicAdd;

  @NonNull
  public final ImageView imgPicTrue;

  @NonNull
  public final TextView tvPicPro;

  private ItemCommentPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgPicAdd, @NonNull ImageView imgPicTrue, @NonNull TextView tvPicPro) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgPicAdd = imgPicAdd;
    this.imgPicTrue = imgPicTrue;
    this.tvPicPro = tvPicPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = ViewIds.img_pic_add;
      ImageView imgPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgPicAdd == null) {
        break missingId;
      }

      id = ViewIds.img_pic_true;
      ImageView imgPicTrue = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTrue == null) {
        break missingId;
      }

      id = ViewIds.tv_pic_pro;
      TextView tvPicPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPro == null) {
        break missingId;
      }

      return new ItemCommentPicBinding((FrameLayout) rootView, imgPic, imgPicAdd, imgPicTrue,
          tvPicPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
