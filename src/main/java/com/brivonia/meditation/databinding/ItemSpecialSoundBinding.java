package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonia.meditation.IdRes;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

/**
 * Binding for one sound in the special play chooser (item_special_sound).
 */
public final class ItemSpecialSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSoundPlay;

  @NonNull
  public final LottieAnimationView imgSoundPlayAnimation;

  @NonNull
  public final MagicProgressCircle magicProgressPlaySound;

  @NonNull
  public final TextView title;

  private ItemSpecialSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSoundPlay,
      @NonNull LottieAnimationView imgSoundPlayAnimation,
      @NonNull MagicProgressCircle magicProgressPlaySound, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgSoundPlay = imgSoundPlay;
    this.imgSoundPlayAnimation = imgSoundPlayAnimation;
    this.magicProgressPlaySound = magicProgressPlaySound;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.img_sound_play;
      ImageView imgSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundPlay == null) {
        break missingId;
      }

      id = IdRes.img_sound_play_animation;
      LottieAnimationView imgSoundPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundPlayAnimation == null) {
        break missingId;
      }

      id = IdRes.magic_progress_play_sound;
      MagicProgressCircle magicProgressPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressPlaySound == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpecialSoundBinding((LinearLayout) rootView, imgSoundPlay,
          imgSoundPlayAnimation, magicProgressPlaySound, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
