/*
 * Binds an alert container layout with a FrameLayout root to three children found by id: two
 * LinearLayouts and one FrameLayout. The root is cast up front and kept as both rootView and
 * containerLayout. bind returns a binding only when all three children exist. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class AlerterAlertViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout alertBackground;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout alertContentContainer;

  private AlerterAlertViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull LinearLayout alertBackground,
      @NonNull LinearLayout buttonContainer,
      @NonNull FrameLayout alertContentContainer
  ) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.alertBackground = alertBackground;
    this.buttonContainer = buttonContainer;
    this.alertContentContainer = alertContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is an early cast. A root that is not a FrameLayout throws ClassCastException before
      // any child lookup, so the missing-view message is never reached in that case.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // The order is background, then buttons, then content. It decides which id is reported when
      // more than one is absent.
      id = ViewIds.llAlertBackground;
      LinearLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = ViewIds.llButtonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.vAlertContentContainer;
      FrameLayout alertContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContentContainer == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as containerLayout, so the two fields
      // always match.
      return new AlerterAlertViewBinding((FrameLayout) rootView, containerLayout,
          alertBackground, buttonContainer, alertContentContainer);
    }
    // Resources.getResourceName throws its own NotFoundException if the id is not a known
    // resource, which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
