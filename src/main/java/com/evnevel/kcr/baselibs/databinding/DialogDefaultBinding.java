/*
 * Binds a dialog with a ConstraintLayout root that contains an inner ConstraintLayout, two
 * Guidelines and three text views. bind looks up the six children by ID in a fixed order and
 * reports the first missing one by resource name through a NullPointerException. Otherwise it
 * returns a binding whose getRoot is the cast root.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DialogDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  /**
   * Guidelines are looked up like any other child, so the layout must give them these IDs even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRigth;

  @NonNull
  public final TextView tvDefaultCancel;

  @NonNull
  public final TextView tvDefaultSure;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * Only bind calls this, and only after all six children are found, so no field is ever null.
   */
  private DialogDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRigth, @NonNull TextView tvDefaultCancel,
      @NonNull TextView tvDefaultSure, @NonNull TextView tvDefaultText) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.lineLeft = lineLeft;
    this.lineRigth = lineRigth;
    this.tvDefaultCancel = tvDefaultCancel;
    this.tvDefaultSure = tvDefaultSure;
    this.tvDefaultText = tvDefaultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can name the ID of the lookup that
    // returned null.
    int id;
    missingId: {
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.line_left;
      // The lookup result is assigned straight to Guideline. A view with this ID but another class
      // fails with ClassCastException instead of taking the missing-view path.
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = ViewIds.line_rigth;
      Guideline lineRigth = ViewBindings.findChildViewById(rootView, id);
      if (lineRigth == null) {
        break missingId;
      }

      id = ViewIds.tv_default_cancel;
      TextView tvDefaultCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_default_sure;
      TextView tvDefaultSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSure == null) {
        break missingId;
      }

      id = ViewIds.tv_default_text;
      TextView tvDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast is the last step that can fail.
      return new DialogDefaultBinding((ConstraintLayout) rootView, conDefaultDialog, lineLeft,
          lineRigth, tvDefaultCancel, tvDefaultSure, tvDefaultText);
    }
    // Only a break reaches here. The resource name of the first missing ID is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
