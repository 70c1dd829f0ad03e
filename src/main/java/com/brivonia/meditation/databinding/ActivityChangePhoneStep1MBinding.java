package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the first step of changing the phone number.
 */
public final class ActivityChangePhoneStep1MBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  private ActivityChangePhoneStep1MBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStep1MBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityChangePhoneStep1MBinding((LinearLayout) rootView, tvNext, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
