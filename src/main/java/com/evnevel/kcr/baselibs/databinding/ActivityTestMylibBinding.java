/*
 * Binds a layout with a FrameLayout root to a TextView and an EditText found by id. The root
 * itself doubles as containerLayout. bind throws NullPointerException naming the first absent id,
 * and otherwise returns a binding whose getRoot is that root.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActivityTestMylibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final EditText textInput;

  private ActivityTestMylibBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull TextView tvOpen,
      @NonNull EditText textInput
  ) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvOpen = tvOpen;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMylibBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast happens before the lookups, so a non-FrameLayout root fails with
      // ClassCastException first. containerLayout and rootView then refer to one object.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = ViewIds.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_text;
      // textInput comes from ViewIds.tv_text and must be an EditText. EditText extends TextView,
      // not the reverse, so a plain TextView with this id throws ClassCastException on assignment.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new ActivityTestMylibBinding((FrameLayout) rootView, containerLayout, tvOpen,
          textInput);
    }
    // If tv_open and tv_text are both absent, only tv_open is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
