/*
 * Binds an alert layout whose root is a CardView to four children: a FrameLayout icon container,
 * an AppCompat image view and two AppCompat text views. bind finds them by id in declaration order
 * and constructs the binding only when all four are present. Otherwise it throws
 * NullPointerException with the resource name of the first absent id. The root is cast only at
 * construction time.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class AlerterAlertDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private AlerterAlertDefaultLayoutBinding(
      @NonNull CardView rootView,
      @NonNull FrameLayout iconContainer,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText
  ) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * bind is the only route to an instance because the constructor is private. Callers pass an
   * already inflated view, and nothing here inflates a layout.
   */
  @NonNull
  public static AlerterAlertDefaultLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up separately from its container. findChildViewById searches the
      // descendants of rootView, so ivIcon is found whether or not it sits inside flIconContainer.
      id = ViewIds.flIconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      // The id names and field names differ: tvText fills messageText and tvTitle fills titleText.
      // Editing either side needs the mapping kept in mind.
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed. A root of another class with
      // every child present fails here with ClassCastException.
      return new AlerterAlertDefaultLayoutBinding((CardView) rootView, iconContainer, iconImage,
          messageText, titleText);
    }
    // For example, with ivIcon absent, flIconContainer passes, the second check breaks with id
    // still set to ivIcon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
