package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonia.meditation.IdRes;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

/**
 * Binding for one background in the music lists (item_music).
 */
public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMusicPhoto;

  @NonNull
  public final ImageView imgMusicPlay;

  @NonNull
  public final LottieAnimationView imgMusicPlayAnimation;

  @NonNull
  public final MagicProgressCircle magicProgressPlay;

  @NonNull
  public final TextView title;

  private ItemMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMusicPhoto,
      @NonNull ImageView imgMusicPlay, @NonNull LottieAnimationView imgMusicPlayAnimation,
      @NonNull MagicProgressCircle magicProgressPlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgMusicPhoto = imgMusicPhoto;
    this.imgMusicPlay = imgMusicPlay;
    this.imgMusicPlayAnimation = imgMusicPlayAnimation;
    this.magicProgressPlay = magicProgressPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.img_music_photo;
      ImageView imgMusicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPhoto == null) {
        break missingId;
      }

      id = IdRes.img_music_play;
      ImageView imgMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlay == null) {
        break missingId;
      }

      id = IdRes.img_music_play_animation;
      LottieAnimationView imgMusicPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlayAnimation == null) {
        break missingId;
      }

      id = IdRes.magic_progress_play;
      MagicProgressCircle magicProgressPlay = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressPlay == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMusicBinding((FrameLayout) rootView, imgMusicPhoto, imgMusicPlay,
          imgMusicPlayAnimation, magicProgressPlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
