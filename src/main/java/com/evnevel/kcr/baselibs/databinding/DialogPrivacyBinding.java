package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for the privacy consent dialog.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conPrivacyDialog;

  @NonNull
  public final TextView tvPrivacyAgree;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyDisagree;

  private DialogPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conPrivacyDialog, @NonNull TextView tvPrivacyAgree,
      @NonNull TextView tvPrivacyContent, @NonNull TextView tvPrivacyDisagree) {
    this.rootView = rootView;
    this.conPrivacyDialog = conPrivacyDialog;
    this.tvPrivacyAgree = tvPrivacyAgree;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyDisagree = tvPrivacyDisagree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_privacy_dialog;
      ConstraintLayout conPrivacyDialog = ViewBindings.findChildViewById(rootView, id);
      if (conPrivacyDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_agree;
      TextView tvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_disagree;
      TextView tvPrivacyDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDisagree == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((FrameLayout) rootView, conPrivacyDialog, tvPrivacyAgree,
          tvPrivacyContent, tvPrivacyDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
