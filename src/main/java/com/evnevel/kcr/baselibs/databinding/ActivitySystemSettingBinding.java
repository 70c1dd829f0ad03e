/*
 * Binds a settings layout with a LinearLayout root to sixteen child views found by id: eight
 * RelativeLayout rows, seven SwitchCompat toggles and one more RelativeLayout. bind casts the root
 * first, then fetches the children in a fixed order. It stops at the first absent one and throws
 * NullPointerException naming that id. When all are found, it passes them to the private
 * constructor in parameter order. containerLayout and getRoot both return the root, so no field
 * here can hold null once bind returns.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id. It is the root itself, so it is always the same object as
   * rootView and getRoot.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout settingSystemLayout;

  @NonNull
  public final RelativeLayout settingFloatLayout;

  @NonNull
  public final RelativeLayout settingNotifyLayout;

  @NonNull
  public final RelativeLayout settingOwnLayout;

  @NonNull
  public final RelativeLayout settingQaLayout;

  @NonNull
  public final RelativeLayout settingResetWechatLayout;

  @NonNull
  public final RelativeLayout settingWebviewLayout;

  @NonNull
  public final RelativeLayout settingWifiLayout;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final SwitchCompat switchSettingFloat;

  @NonNull
  public final SwitchCompat switchSettingNotify;

  @NonNull
  public final SwitchCompat switchSettingOwn;

  @NonNull
  public final SwitchCompat switchSettingQa;

  @NonNull
  public final SwitchCompat switchSettingWifi;

  @NonNull
  public final SwitchCompat switchWebview;

  /**
   * This field is filled from ViewIds.tv_setting_cancel but held as a RelativeLayout. The view
   * with that id must be a RelativeLayout or a subclass, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final RelativeLayout cancelSettingLayout;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and bind passes
   * only non-null views. Many parameters share a type, so swapping two RelativeLayout or two
   * SwitchCompat arguments would still compile but attach the wrong view to a field.
   */
  private ActivitySystemSettingBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout settingSystemLayout,
      @NonNull RelativeLayout settingFloatLayout,
      @NonNull RelativeLayout settingNotifyLayout,
      @NonNull RelativeLayout settingOwnLayout,
      @NonNull RelativeLayout settingQaLayout,
      @NonNull RelativeLayout settingResetWechatLayout,
      @NonNull RelativeLayout settingWebviewLayout,
      @NonNull RelativeLayout settingWifiLayout,
      @NonNull SwitchCompat switchSetting,
      @NonNull SwitchCompat switchSettingFloat,
      @NonNull SwitchCompat switchSettingNotify,
      @NonNull SwitchCompat switchSettingOwn,
      @NonNull SwitchCompat switchSettingQa,
      @NonNull SwitchCompat switchSettingWifi,
      @NonNull SwitchCompat switchWebview,
      @NonNull RelativeLayout cancelSettingLayout
  ) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.settingSystemLayout = settingSystemLayout;
    this.settingFloatLayout = settingFloatLayout;
    this.settingNotifyLayout = settingNotifyLayout;
    this.settingOwnLayout = settingOwnLayout;
    this.settingQaLayout = settingQaLayout;
    this.settingResetWechatLayout = settingResetWechatLayout;
    this.settingWebviewLayout = settingWebviewLayout;
    this.settingWifiLayout = settingWifiLayout;
    this.switchSetting = switchSetting;
    this.switchSettingFloat = switchSettingFloat;
    this.switchSettingNotify = switchSettingNotify;
    this.switchSettingOwn = switchSettingOwn;
    this.switchSettingQa = switchSettingQa;
    this.switchSettingWifi = switchSettingWifi;
    this.switchWebview = switchWebview;
    this.cancelSettingLayout = cancelSettingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even if all sixteen children exist.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Lookup order is the eight rows, then the seven switches, then the cancel row. When several
      // views are absent, only the earliest in this order is reported, so each rerun after adding
      // one view may name a different id.
      id = ViewIds.rel_setting_system;
      RelativeLayout settingSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_float;
      RelativeLayout settingFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingFloatLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_notify;
      RelativeLayout settingNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_own;
      RelativeLayout settingOwnLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOwnLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_qa;
      RelativeLayout settingQaLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingQaLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_reset_wechat;
      RelativeLayout settingResetWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingResetWechatLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_webview;
      RelativeLayout settingWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingWebviewLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_wifi;
      RelativeLayout settingWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiLayout == null) {
        break missingId;
      }

      // The switches are declared as androidx SwitchCompat. A view with one of these ids that is
      // not a SwitchCompat or a subclass throws ClassCastException here instead of reaching the
      // missing-view message.
      id = ViewIds.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_float;
      SwitchCompat switchSettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingFloat == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_notify;
      SwitchCompat switchSettingNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingNotify == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_own;
      SwitchCompat switchSettingOwn = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingOwn == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_qa;
      SwitchCompat switchSettingQa = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingQa == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_wifi;
      SwitchCompat switchSettingWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingWifi == null) {
        break missingId;
      }

      id = ViewIds.switch_webview;
      SwitchCompat switchWebview = ViewBindings.findChildViewById(rootView, id);
      if (switchWebview == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_cancel;
      RelativeLayout cancelSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelSettingLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Adding a view means
      // updating the field, the constructor parameter, its assignment, a lookup block and this
      // call together.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, containerLayout,
          settingSystemLayout, settingFloatLayout, settingNotifyLayout, settingOwnLayout,
          settingQaLayout, settingResetWechatLayout, settingWebviewLayout, settingWifiLayout,
          switchSetting, switchSettingFloat, switchSettingNotify, switchSettingOwn,
          switchSettingQa, switchSettingWifi, switchWebview, cancelSettingLayout);
    }
    // This is reached only by break, so id holds the id of the first view not found.
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
