package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.brivonia.meditation.IdRes;

/**
 * Binding for the minute picker popup (dialog_special_time).
 */
public final class DialogSpecialTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeCancel;

  @NonNull
  public final TextView tvTimeSure;

  @NonNull
  public final NumberPickerView wheelviewTime;

  private DialogSpecialTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimeCancel,
      @NonNull TextView tvTimeSure, @NonNull NumberPickerView wheelviewTime) {
    this.rootView = rootView;
    this.tvTimeCancel = tvTimeCancel;
    this.tvTimeSure = tvTimeSure;
    this.wheelviewTime = wheelviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_time_cancel;
      TextView tvTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCancel == null) {
        break missingId;
      }

      id = IdRes.tv_time_sure;
      TextView tvTimeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSure == null) {
        break missingId;
      }

      id = IdRes.wheelview_time;
      NumberPickerView wheelviewTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewTime == null) {
        break missingId;
      }

      return new DialogSpecialTimeBinding((LinearLayout) rootView, tvTimeCancel, tvTimeSure,
          wheelviewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
