/*
 * Holds typed references to the views of a dialog layout: one nested LinearLayout and five text
 * views. bind finds each one by id in the order the fields are declared. It throws
 * NullPointerException naming the first id that was not found. Otherwise it passes all six, with
 * the root cast to LinearLayout, to the private constructor; getRoot returns that same root.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for a dialog layout with a LinearLayout root and six required children. linApi is a
 * child found by ViewIds.lin_api, not the root.
 */
public final class DialogApiBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, this root is not stored twice. No field aliases it, and linApi
   * is a separate view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linApi;

  @NonNull
  public final TextView test1Text;

  @NonNull
  public final TextView test1Dev2Text;

  @NonNull
  public final TextView test2Text;

  @NonNull
  public final TextView test3Text;

  @NonNull
  public final TextView testOnlineText;

  private DialogApiBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout linApi,
      @NonNull TextView test1Text,
      @NonNull TextView test1Dev2Text,
      @NonNull TextView test2Text,
      @NonNull TextView test3Text,
      @NonNull TextView testOnlineText
  ) {
    this.rootView = rootView;
    this.linApi = linApi;
    this.test1Text = test1Text;
    this.test1Dev2Text = test1Dev2Text;
    this.test2Text = test2Text;
    this.test3Text = test3Text;
    this.testOnlineText = testOnlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.lin_api;
      LinearLayout linApi = ViewBindings.findChildViewById(rootView, id);
      if (linApi == null) {
        break missingId;
      }

      // Field names add a Text suffix to the id names: test1 fills test1Text, test1_dev2 fills
      // test1Dev2Text, test_2 fills test2Text, test_3 fills test3Text and test_online fills
      // testOnlineText.
      id = ViewIds.test1;
      TextView test1Text = ViewBindings.findChildViewById(rootView, id);
      if (test1Text == null) {
        break missingId;
      }

      id = ViewIds.test1_dev2;
      TextView test1Dev2Text = ViewBindings.findChildViewById(rootView, id);
      if (test1Dev2Text == null) {
        break missingId;
      }

      id = ViewIds.test_2;
      TextView test2Text = ViewBindings.findChildViewById(rootView, id);
      if (test2Text == null) {
        break missingId;
      }

      id = ViewIds.test_3;
      TextView test3Text = ViewBindings.findChildViewById(rootView, id);
      if (test3Text == null) {
        break missingId;
      }

      id = ViewIds.test_online;
      // This is the last lookup. If only test_online is absent, all earlier checks pass and the
      // thrown message names test_online.
      TextView testOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (testOnlineText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all six lookups succeed. A root of another
      // type with every child present fails with ClassCastException rather than
      // NullPointerException.
      return new DialogApiBinding((LinearLayout) rootView, linApi, test1Text, test1Dev2Text,
          test2Text, test3Text, testOnlineText);
    }
    // id still holds the value from the check that broke out, so the message always names exactly
    // one id, the earliest absent one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
