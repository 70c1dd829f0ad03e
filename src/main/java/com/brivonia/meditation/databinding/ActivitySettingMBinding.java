package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.IdRes;

/**
 * Binding for the settings page. The field names are the short ones that SettingActivity uses:
 * rows h avatar, n nickname, q phone, l WeChat, i cache, j privacy, k update, y account, A logout;
 * texts B nickname, C phone, D phone state, E version, F WeChat name, G WeChat state, z cache size;
 * c avatar; switches t push messages, u float window, v notifications, w own push, x wifi play.
 */
public final class ActivitySettingMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final ImageView c;

  @NonNull
  public final RelativeLayout h;

  @NonNull
  public final RelativeLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final RelativeLayout l;

  @NonNull
  public final RelativeLayout n;

  @NonNull
  public final RelativeLayout q;

  @NonNull
  public final SwitchCompat t;

  @NonNull
  public final SwitchCompat u;

  @NonNull
  public final SwitchCompat v;

  @NonNull
  public final SwitchCompat w;

  @NonNull
  public final SwitchCompat x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  private ActivitySettingMBinding(@NonNull LinearLayout rootView, @NonNull TextView A,
      @NonNull TextView B, @NonNull TextView C, @NonNull TextView D, @NonNull TextView E,
      @NonNull TextView F, @NonNull TextView G, @NonNull ImageView c, @NonNull RelativeLayout h,
      @NonNull RelativeLayout i, @NonNull TextView j, @NonNull TextView k,
      @NonNull RelativeLayout l, @NonNull RelativeLayout n, @NonNull RelativeLayout q,
      @NonNull SwitchCompat t, @NonNull SwitchCompat u, @NonNull SwitchCompat v,
      @NonNull SwitchCompat w, @NonNull SwitchCompat x, @NonNull TextView y, @NonNull TextView z) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.c = c;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.n = n;
    this.q = q;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_logout;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = IdRes.tv_nickname;
      TextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      TextView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = IdRes.tv_phone_state;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = IdRes.tv_version;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = IdRes.tv_wechat_name;
      TextView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = IdRes.tv_wechat_state;
      TextView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = IdRes.iv_avatar;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = IdRes.rly_avatar;
      RelativeLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = IdRes.rly_cache;
      RelativeLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = IdRes.tv_privacy;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = IdRes.tv_check_update;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = IdRes.rly_wechat;
      RelativeLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = IdRes.rly_nickname;
      RelativeLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = IdRes.rly_phone;
      RelativeLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = IdRes.switch_accept_msg;
      SwitchCompat t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = IdRes.switch_float;
      SwitchCompat u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = IdRes.switch_notify;
      SwitchCompat v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = IdRes.switch_push_own;
      SwitchCompat w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = IdRes.switch_wifi_play;
      SwitchCompat x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = IdRes.tv_account_cancel;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = IdRes.tv_cache_size;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      return new ActivitySettingMBinding((LinearLayout) rootView, A, B, C, D, E, F, G, c, h, i, j,
          k, l, n, q, t, u, v, w, x, y, z);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
