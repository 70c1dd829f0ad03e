package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for one page of the welcome pager.
 */
public final class ItemPagerWelcomeMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvWelcomeFeel;

  private ItemPagerWelcomeMBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWelcome,
      @NonNull TextView tvWelcomeFeel) {
    this.rootView = rootView;
    this.ivWelcome = ivWelcome;
    this.tvWelcomeFeel = tvWelcomeFeel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerWelcomeMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = IdRes.tv_welcome_feel;
      TextView tvWelcomeFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeFeel == null) {
        break missingId;
      }

      return new ItemPagerWelcomeMBinding((FrameLayout) rootView, ivWelcome, tvWelcomeFeel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
