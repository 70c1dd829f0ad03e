package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;
import com.melrenia.des.widget.views.CircularSeekBar;

/**
 * Binding for the play page (activity_play).
 */
public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleWidget;

  @NonNull
  public final FrameLayout circleCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgm;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivBubbleClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CircularSeekBar seekBar;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleWidget, @NonNull FrameLayout circleCover,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgm, @NonNull ImageView ivBlurBg,
      @NonNull ImageView ivBubbleClose, @NonNull ImageView ivCollect, @NonNull ImageView ivCover,
      @NonNull ImageView ivLock, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivWidget, @NonNull ConstraintLayout layoutContent,
      @NonNull CircularSeekBar seekBar, @NonNull TextView tvBgm, @NonNull TextView tvProgress,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimer, @NonNull TextView tvTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.bubbleWidget = bubbleWidget;
    this.circleCover = circleCover;
    this.ivBack = ivBack;
    this.ivBgm = ivBgm;
    this.ivBlurBg = ivBlurBg;
    this.ivBubbleClose = ivBubbleClose;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivWidget = ivWidget;
    this.layoutContent = layoutContent;
    this.seekBar = seekBar;
    this.tvBgm = tvBgm;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.bubble_widget;
      LinearLayout bubbleWidget = ViewBindings.findChildViewById(rootView, id);
      if (bubbleWidget == null) {
        break missingId;
      }

      id = IdRes.circle_cover;
      FrameLayout circleCover = ViewBindings.findChildViewById(rootView, id);
      if (circleCover == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_bgm;
      ImageView ivBgm = ViewBindings.findChildViewById(rootView, id);
      if (ivBgm == null) {
        break missingId;
      }

      id = IdRes.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = IdRes.iv_bubble_close;
      ImageView ivBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleClose == null) {
        break missingId;
      }

      id = IdRes.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = IdRes.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = IdRes.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = IdRes.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = IdRes.seek_bar;
      CircularSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = IdRes.tv_bgm;
      TextView tvBgm = ViewBindings.findChildViewById(rootView, id);
      if (tvBgm == null) {
        break missingId;
      }

      id = IdRes.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = IdRes.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = IdRes.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ActivityPlayBinding((ConstraintLayout) rootView, bubbleWidget, circleCover, ivBack,
          ivBgm, ivBlurBg, ivBubbleClose, ivCollect, ivCover, ivLock, ivPlay, ivShare, ivWidget,
          layoutContent, seekBar, tvBgm, tvProgress, tvSubtitle, tvTimer, tvTitle, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
