package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the logout dialog.
 */
public final class DialogLoginoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linLoginout;

  @NonNull
  public final TextView tvLoginoutCancel;

  private DialogLoginoutBinding(@NonNull LinearLayout rootView, @NonNull TextView linLoginout,
      @NonNull TextView tvLoginoutCancel) {
    this.rootView = rootView;
    this.linLoginout = linLoginout;
    this.tvLoginoutCancel = tvLoginoutCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.lin_loginout;
      TextView linLoginout = ViewBindings.findChildViewById(rootView, id);
      if (linLoginout == null) {
        break missingId;
      }

      id = ViewIds.tv_loginout_cancel;
      TextView tvLoginoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginoutCancel == null) {
        break missingId;
      }

      return new DialogLoginoutBinding((LinearLayout) rootView, linLoginout, tvLoginoutCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
