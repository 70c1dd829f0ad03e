/*
 * Binds a layout with a FrameLayout root to four child views: an image, a SurfaceView, a skip text
 * view and a plain View for a click area. bind looks each one up by id in turn and builds the
 * binding only once all four are present. Otherwise it throws with the first absent id.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final SurfaceView surfacePhoto;

  @NonNull
  public final TextView tvPhotoSkip;

  @NonNull
  public final View photoClickArea;

  private ActivityPhotoBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgPhoto,
      @NonNull SurfaceView surfacePhoto,
      @NonNull TextView tvPhotoSkip,
      @NonNull View photoClickArea
  ) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.surfacePhoto = surfacePhoto;
    this.tvPhotoSkip = tvPhotoSkip;
    this.photoClickArea = photoClickArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The id constant and the field name differ here. surfacePhoto is filled from
      // ViewIds.surfaceview_photo, so renaming either one does not rename the other.
      id = ViewIds.surfaceview_photo;
      SurfaceView surfacePhoto = ViewBindings.findChildViewById(rootView, id);
      if (surfacePhoto == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_skip;
      TextView tvPhotoSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSkip == null) {
        break missingId;
      }

      id = ViewIds.v_photo_click;
      // This is declared as plain View, so a view of any class with this id is accepted. Only its
      // absence makes bind fail.
      View photoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (photoClickArea == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A wrongly
      // typed root whose children are all present therefore fails with ClassCastException at this
      // point, not earlier.
      return new ActivityPhotoBinding((FrameLayout) rootView, imgPhoto, surfacePhoto, tvPhotoSkip,
          photoClickArea);
    }
    // id keeps the value from the check that broke out. If img_photo and tv_photo_skip are both
    // absent, only img_photo is reported because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
