/*
 * Binds a layout with a FrameLayout root to two required children, a LinearLayout and a TextView.
 * bind finds both by id before constructing the binding and throws, naming the id, if either is
 * absent.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView tvSplashLoad;

  private ActivitySplashBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout errorLayout,
      @NonNull TextView tvSplashLoad
  ) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tvSplashLoad = tvSplashLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.lin_error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_splash_load;
      TextView tvSplashLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashLoad == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type fails here with
      // ClassCastException instead of with the NullPointerException below.
      return new ActivitySplashBinding((FrameLayout) rootView, errorLayout, tvSplashLoad);
    }
    // errorLayout is checked first, so when both views are absent the message names lin_error and
    // not tv_splash_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
