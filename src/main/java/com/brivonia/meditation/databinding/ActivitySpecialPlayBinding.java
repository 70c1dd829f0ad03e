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
import androidx.viewpager.widget.ViewPager;

import com.brivonia.meditation.IdRes;
import com.melrenia.des.widget.views.CircularSeekBar;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for the special play page (activity_special_play). Its click handler
 * dispatches on view ids, so a few fields keep ids that differ from their names.
 */
public final class ActivitySpecialPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleWidget;

  @NonNull
  public final FrameLayout circleCover;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBubbleClose;

  @NonNull
  public final ImageView imgPlayCenter;

  @NonNull
  public final ImageView imgPlayState;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWidget;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CircularSeekBar seekBarProgress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPagerBg;

  private ActivitySpecialPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleWidget, @NonNull FrameLayout circleCover,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imgArrow, @NonNull ImageView imgBack,
      @NonNull ImageView imgBubbleClose, @NonNull ImageView imgPlayCenter,
      @NonNull ImageView imgPlayState, @NonNull ImageView imgShare, @NonNull ImageView imgWidget,
      @NonNull ConstraintLayout layoutContent, @NonNull CircularSeekBar seekBarProgress,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPagerBg) {
    this.rootView = rootView;
    this.bubbleWidget = bubbleWidget;
    this.circleCover = circleCover;
    this.dotsIndicator = dotsIndicator;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.imgBubbleClose = imgBubbleClose;
    this.imgPlayCenter = imgPlayCenter;
    this.imgPlayState = imgPlayState;
    this.imgShare = imgShare;
    this.imgWidget = imgWidget;
    this.layoutContent = layoutContent;
    this.seekBarProgress = seekBarProgress;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPagerBg = viewPagerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialPlayBinding bind(@NonNull View rootView) {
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

      id = IdRes.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = IdRes.img_play_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = IdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.img_bubble_close;
      ImageView imgBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbleClose == null) {
        break missingId;
      }

      id = IdRes.img_play_center;
      ImageView imgPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCenter == null) {
        break missingId;
      }

      id = IdRes.tv_play_center;
      ImageView imgPlayState = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayState == null) {
        break missingId;
      }

      id = IdRes.ic_play_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = IdRes.img_widget;
      ImageView imgWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgWidget == null) {
        break missingId;
      }

      id = IdRes.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = IdRes.seek_bar_progress;
      CircularSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = IdRes.tv_play_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = IdRes.tv_play_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.view_pager_bg;
      ViewPager viewPagerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBg == null) {
        break missingId;
      }

      return new ActivitySpecialPlayBinding((ConstraintLayout) rootView, bubbleWidget, circleCover,
          dotsIndicator, imgArrow, imgBack, imgBubbleClose, imgPlayCenter, imgPlayState, imgShare,
          imgWidget, layoutContent, seekBarProgress, tvCount, tvInfo, tvTime, tvTitle, viewPagerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
