/*
 * Holds typed references to the views of the activity_withdraw_verify layout so callers reach each
 * one without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds every required child by id, fails on the first one absent, and only then calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Every field
 * is final and set once, so a binding reflects the tree as it was at bind time.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.webview.ChildClickableConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivityWithdrawVerifyBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the supplied root to ConstraintLayout, so a layout
   * whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView back;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ChildClickableConstraintLayout clickConstraint;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final BLTextView editPhone;

  @NonNull
  public final BLEditText editPhoneCode;

  @NonNull
  public final BLEditText edtName;

  @NonNull
  public final DrawableTextView front;

  @NonNull
  public final RoundedImageView imgBack;

  @NonNull
  public final RoundedImageView imgFront;

  @NonNull
  public final ImageView ivBackUnpass;

  @NonNull
  public final ImageView ivFrontUnpass;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final BLTextView tvBank;

  @NonNull
  public final TextView tvCardFront;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final BLEditText tvCardNo;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final BLTextView tvProvinceCity;

  @NonNull
  public final TextView tvTopNotice;

  @NonNull
  public final TextView tvTopcardTag;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor does no checks of its own.
   */
  private ActivityWithdrawVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView back, @NonNull TextView btnSave,
      @NonNull ChildClickableConstraintLayout clickConstraint,
      @NonNull ConstraintLayout constraint2, @NonNull BLTextView editPhone,
      @NonNull BLEditText editPhoneCode, @NonNull BLEditText edtName,
      @NonNull DrawableTextView front, @NonNull RoundedImageView imgBack,
      @NonNull RoundedImageView imgFront, @NonNull ImageView ivBackUnpass,
      @NonNull ImageView ivFrontUnpass, @NonNull ConstraintLayout parentView,
      @NonNull BLTextView tvBank, @NonNull TextView tvCardFront, @NonNull TextView tvCardHint,
      @NonNull BLEditText tvCardNo, @NonNull BLTextView tvGetCode,
      @NonNull BLTextView tvProvinceCity, @NonNull TextView tvTopNotice,
      @NonNull TextView tvTopcardTag) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.clickConstraint = clickConstraint;
    this.constraint2 = constraint2;
    this.editPhone = editPhone;
    this.editPhoneCode = editPhoneCode;
    this.edtName = edtName;
    this.front = front;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.ivBackUnpass = ivBackUnpass;
    this.ivFrontUnpass = ivFrontUnpass;
    this.parentView = parentView;
    this.tvBank = tvBank;
    this.tvCardFront = tvCardFront;
    this.tvCardHint = tvCardHint;
    this.tvCardNo = tvCardNo;
    this.tvGetCode = tvGetCode;
    this.tvProvinceCity = tvProvinceCity;
    this.tvTopNotice = tvTopNotice;
    this.tvTopcardTag = tvTopcardTag;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the root in XML are
   * not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted. The parent only supplies matching layout
    // params, and the view is added by hand below, so root stays the inflated layout rather than
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_withdraw_verify, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view looked up here must also have a type assignable to its field. A view of the wrong
   * type fails with a ClassCastException at the assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityWithdrawVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out with id still holding the id just tried, so the code after the
    // block knows which view was absent. For example, if tvCardHint is missing, id is
    // R.id.tvCardHint when the break runs, and tvCardNo onward are never searched.
    missingId: {
      id = R.id.back;
      DrawableTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clickConstraint;
      ChildClickableConstraintLayout clickConstraint = rootView.findViewById(id);
      if (clickConstraint == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = rootView.findViewById(id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.editPhone;
      BLTextView editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPhoneCode;
      BLEditText editPhoneCode = rootView.findViewById(id);
      if (editPhoneCode == null) {
        break missingId;
      }

      id = R.id.edt_name;
      BLEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.front;
      DrawableTextView front = rootView.findViewById(id);
      if (front == null) {
        break missingId;
      }

      id = R.id.img_back;
      RoundedImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_front;
      RoundedImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.ivBackUnpass;
      ImageView ivBackUnpass = rootView.findViewById(id);
      if (ivBackUnpass == null) {
        break missingId;
      }

      id = R.id.ivFrontUnpass;
      ImageView ivFrontUnpass = rootView.findViewById(id);
      if (ivFrontUnpass == null) {
        break missingId;
      }

      // Uses the root by cast instead of a lookup, so this step can never break out of the block.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvBank;
      BLTextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvCardFront;
      TextView tvCardFront = rootView.findViewById(id);
      if (tvCardFront == null) {
        break missingId;
      }

      id = R.id.tvCardHint;
      TextView tvCardHint = rootView.findViewById(id);
      if (tvCardHint == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      BLEditText tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      BLTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvProvinceCity;
      BLTextView tvProvinceCity = rootView.findViewById(id);
      if (tvProvinceCity == null) {
        break missingId;
      }

      id = R.id.tvTopNotice;
      TextView tvTopNotice = rootView.findViewById(id);
      if (tvTopNotice == null) {
        break missingId;
      }

      id = R.id.tvTopcardTag;
      TextView tvTopcardTag = rootView.findViewById(id);
      if (tvTopcardTag == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again here, so rootView and
      // parentView hold the same object.
      return new ActivityWithdrawVerifyBinding((ConstraintLayout) rootView, back, btnSave,
          clickConstraint, constraint2, editPhone, editPhoneCode, edtName, front, imgBack,
          imgFront, ivBackUnpass, ivFrontUnpass, parentView, tvBank, tvCardFront, tvCardHint,
          tvCardNo, tvGetCode, tvProvinceCity, tvTopNotice, tvTopcardTag);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends in
    // something like id/tvBank rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any binding that exists has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
