/*
 * Binds the views of the activity_settings layout to typed final fields. An inflate overload
 * builds the view tree, and bind looks up each required id in order. The private constructor runs
 * only after every lookup succeeds, and the first missing id raises a NullPointerException naming
 * it, so no instance holds a null view. Nothing is kept beyond the references, and getRoot returns
 * the view the lookups ran on.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;

/**
 * Exposes 20 public view references and a private ConstraintLayout root, all final and set once by
 * the constructor.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the makeramen library; the assignment in bind fails with
   * ClassCastException if the view under iv_avatar is of another class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * line14 through line18 are typed as TextView, so each of their ids must resolve to a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView line14;

  @NonNull
  public final TextView line16;

  @NonNull
  public final TextView line17;

  @NonNull
  public final TextView line18;

  /**
   * Each of these LinearLayout fields is required by bind, so removing any of their ids from the
   * layout makes binding fail.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llChangeMobile;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLauncher;

  @NonNull
  public final LinearLayout llProtocolPrivate;

  @NonNull
  public final LinearLayout llProtocolService;

  @NonNull
  public final LinearLayout llProtocolUser;

  @NonNull
  public final LinearLayout llWithdrawSet;

  @NonNull
  public final TextView tvCurrVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reachable only through bind, which has already checked every argument for null; it stores
   * references without further validation.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView line14, @NonNull TextView line16,
      @NonNull TextView line17, @NonNull TextView line18, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llChangeMobile, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llLauncher, @NonNull LinearLayout llProtocolPrivate,
      @NonNull LinearLayout llProtocolService, @NonNull LinearLayout llProtocolUser,
      @NonNull LinearLayout llWithdrawSet, @NonNull TextView tvCurrVersion,
      @NonNull TextView tvLogout, @NonNull TextView tvNewVersion, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.line14 = line14;
    this.line16 = line16;
    this.line17 = line17;
    this.line18 = line18;
    this.llAbout = llAbout;
    this.llAvatar = llAvatar;
    this.llBattery = llBattery;
    this.llChangeMobile = llChangeMobile;
    this.llDelete = llDelete;
    this.llLauncher = llLauncher;
    this.llProtocolPrivate = llProtocolPrivate;
    this.llProtocolService = llProtocolService;
    this.llProtocolUser = llProtocolUser;
    this.llWithdrawSet = llWithdrawSet;
    this.tvCurrVersion = tvCurrVersion;
    this.tvLogout = tvLogout;
    this.tvNewVersion = tvNewVersion;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root handed to bind, which bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so LayoutInflater can build matching layout params; attachment
    // happens below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; any other root type makes the cast
   * in the constructor call throw ClassCastException after all the lookups.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves the failing id here; if tv_logout
    // is absent, id is R.id.tv_logout on the error path.
    int id;
    // Any break leaves this block, skipping the return and reaching the error path below.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line_14;
      TextView line14 = rootView.findViewById(id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line_16;
      TextView line16 = rootView.findViewById(id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line_17;
      TextView line17 = rootView.findViewById(id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line_18;
      TextView line18 = rootView.findViewById(id);
      if (line18 == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_change_mobile;
      LinearLayout llChangeMobile = rootView.findViewById(id);
      if (llChangeMobile == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_launcher;
      LinearLayout llLauncher = rootView.findViewById(id);
      if (llLauncher == null) {
        break missingId;
      }

      id = R.id.ll_protocol_private;
      LinearLayout llProtocolPrivate = rootView.findViewById(id);
      if (llProtocolPrivate == null) {
        break missingId;
      }

      id = R.id.ll_protocol_service;
      LinearLayout llProtocolService = rootView.findViewById(id);
      if (llProtocolService == null) {
        break missingId;
      }

      id = R.id.ll_protocol_user;
      LinearLayout llProtocolUser = rootView.findViewById(id);
      if (llProtocolUser == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_set;
      LinearLayout llWithdrawSet = rootView.findViewById(id);
      if (llWithdrawSet == null) {
        break missingId;
      }

      id = R.id.tv_curr_version;
      TextView tvCurrVersion = rootView.findViewById(id);
      if (tvCurrVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its snake_case neighbours, and the lookup succeeds
      // only if the layout uses that exact id.
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; many share the LinearLayout or TextView type,
      // so a swap would compile and bind the wrong view.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ivAvatar, line14, line16,
          line17, line18, llAbout, llAvatar, llBattery, llChangeMobile, llDelete, llLauncher,
          llProtocolPrivate, llProtocolService, llProtocolUser, llWithdrawSet, tvCurrVersion,
          tvLogout, tvNewVersion, tvPhoneNumber, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
