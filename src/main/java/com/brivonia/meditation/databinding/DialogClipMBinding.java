package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the ticket popup. The dimmed background view is exposed twice, as viewClipBg
 * and as viewClipBlocker: both names take the taps that fall outside the card.
 */
public final class DialogClipMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conClip;

  @NonNull
  public final ImageView imgClipClose;

  @NonNull
  public final ImageView imgClipImg;

  @NonNull
  public final ImageView imgClipProgress;

  @NonNull
  public final ImageView imgClipVip;

  @NonNull
  public final TextView tvClipGo;

  @NonNull
  public final TextView tvClipTitle;

  @NonNull
  public final View viewClipBg;

  @NonNull
  public final View viewClipBlocker;

  private DialogClipMBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout conClip,
      @NonNull ImageView imgClipClose, @NonNull ImageView imgClipImg,
      @NonNull ImageView imgClipProgress, @NonNull ImageView imgClipVip, @NonNull TextView tvClipGo,
      @NonNull TextView tvClipTitle, @NonNull View viewClipBg, @NonNull View viewClipBlocker) {
    this.rootView = rootView;
    this.conClip = conClip;
    this.imgClipClose = imgClipClose;
    this.imgClipImg = imgClipImg;
    this.imgClipProgress = imgClipProgress;
    this.imgClipVip = imgClipVip;
    this.tvClipGo = tvClipGo;
    this.tvClipTitle = tvClipTitle;
    this.viewClipBg = viewClipBg;
    this.viewClipBlocker = viewClipBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.con_clip;
      ConstraintLayout conClip = ViewBindings.findChildViewById(rootView, id);
      if (conClip == null) {
        break missingId;
      }

      id = IdRes.img_clip_close;
      ImageView imgClipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClipClose == null) {
        break missingId;
      }

      id = IdRes.img_clip_img;
      ImageView imgClipImg = ViewBindings.findChildViewById(rootView, id);
      if (imgClipImg == null) {
        break missingId;
      }

      id = IdRes.img_clip_progress;
      ImageView imgClipProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgClipProgress == null) {
        break missingId;
      }

      id = IdRes.img_clip_vip;
      ImageView imgClipVip = ViewBindings.findChildViewById(rootView, id);
      if (imgClipVip == null) {
        break missingId;
      }

      id = IdRes.tv_clip_go;
      TextView tvClipGo = ViewBindings.findChildViewById(rootView, id);
      if (tvClipGo == null) {
        break missingId;
      }

      id = IdRes.tv_clip_title;
      TextView tvClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTitle == null) {
        break missingId;
      }

      id = IdRes.view_clip_bg;
      View viewClipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewClipBg == null) {
        break missingId;
      }

      // viewClipBg and viewClipBlocker are the same view.
      return new DialogClipMBinding((FrameLayout) rootView, conClip, imgClipClose, imgClipImg,
          imgClipProgress, imgClipVip, tvClipGo, tvClipTitle, viewClipBg, viewClipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
