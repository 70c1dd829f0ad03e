package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the popup shown when leaving a play page. tv_exit_sure ends, tv_play_sure goes on.
 */
public final class DialogExitPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linExitPlay;

  @NonNull
  public final TextView tvPlayContinu;

  @NonNull
  public final TextView tvPlayEnd;

  private DialogExitPlayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linExitPlay,
      @NonNull TextView tvPlayContinu, @NonNull TextView tvPlayEnd) {
    this.rootView = rootView;
    this.linExitPlay = linExitPlay;
    this.tvPlayContinu = tvPlayContinu;
    this.tvPlayEnd = tvPlayEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.lin_exit_play;
      LinearLayout linExitPlay = ViewBindings.findChildViewById(rootView, id);
      if (linExitPlay == null) {
        break missingId;
      }

      id = IdRes.tv_play_sure;
      TextView tvPlayContinu = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayContinu == null) {
        break missingId;
      }

      id = IdRes.tv_exit_sure;
      TextView tvPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEnd == null) {
        break missingId;
      }

      return new DialogExitPlayBinding((FrameLayout) rootView, linExitPlay, tvPlayContinu,
          tvPlayEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
