/*
 * Binds an inflated layout with a LinearLayout root to typed references for five child views. bind
 * first casts the root, then looks up each child by id in a fixed order. Only when all five are
 * found does it call the private constructor, which stores them in final fields. If a child is
 * absent, it throws NullPointerException naming the first id that was not found. containerLayout
 * and getRoot both give back the root itself.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrenia.des.widget.views.verify.VerifyEditText;

import app.resources.ViewIds;

public final class ActivityCancelUBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhotoNext;

  @NonNull
  public final VerifyEditText vetCode;

  private ActivityCancelUBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull TextView tvCancelTitle,
      @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCode,
      @NonNull TextView tvPhotoNext,
      @NonNull VerifyEditText vetCode
  ) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvCancelTitle = tvCancelTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhotoNext = tvPhotoNext;
    this.vetCode = vetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelUBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists. containerLayout and rootView end up as
      // the same object.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.tv_cancel_title;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but an unrelated class throws ClassCastException rather than taking the
      // break.
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      id = ViewIds.vet_code;
      VerifyEditText vetCode = ViewBindings.findChildViewById(rootView, id);
      if (vetCode == null) {
        break missingId;
      }

      return new ActivityCancelUBinding((LinearLayout) rootView, containerLayout, tvCancelTitle,
          tvPhone, tvPhoneCode, tvPhotoNext, vetCode);
    }
    // Reached only through a break, so id still holds the first id that was not found. For
    // example, with tv_phone absent, tv_cancel_title passes, the second check breaks, and the
    // message ends with the package:id/entry name that getResourceName returns for tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
