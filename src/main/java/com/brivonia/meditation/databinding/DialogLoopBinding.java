package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the loop on/off tip.
 */
public final class DialogLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoopTip;

  private DialogLoopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoopTip) {
    this.rootView = rootView;
    this.tvLoopTip = tvLoopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_loop_tip;
      TextView tvLoopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTip == null) {
        break missingId;
      }

      return new DialogLoopBinding((LinearLayout) rootView, tvLoopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
