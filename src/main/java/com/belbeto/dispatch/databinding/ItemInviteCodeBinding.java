/*
 * Holds typed references to the views of the item_invite_code layout, whose root is a
 * RotateLayout. Inflation goes through one inflate overload into bind. bind walks the required ids
 * in a fixed order, each by findViewById on the root, and leaves a labeled block at the first null
 * to throw a NullPointerException naming that id. Only when every id is found does the private
 * constructor store the views, with the root kept both as rootView and as itemInviteBg. The
 * resulting object is a set of final references; it never looks views up again.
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

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.invite.RotateLayout;
import com.belbeto.dispatch.view.BoldTextView;

/**
 * All fields are final and assigned once in the private constructor, so a binding refers to one
 * view tree for its whole life.
 */
public final class ItemInviteCodeBinding implements ViewBinding {
  /**
   * Root typed as RotateLayout, so getRoot() returns it without the caller needing a cast. bind
   * casts the given view to this class, so any other root type throws ClassCastException.
   */
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final TextView inviteBtnDetail;

  @NonNull
  public final TextView inviteDetailBack;

  /**
   * Held as a plain View, so any view class at invite_detail_bg satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View inviteDetailBg;

  @NonNull
  public final TextView inviteDetailBtnDetail;

  /**
   * Fields typed BoldTextView require that class, or a subclass, at their ids in the layout.
   * findViewById's result is cast on assignment, so a plain TextView there would throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BoldTextView inviteDetailMoney;

  @NonNull
  public final TextView inviteDetailRule01;

  @NonNull
  public final TextView inviteDetailRule02;

  @NonNull
  public final TextView inviteDetailTitleMoney;

  @NonNull
  public final BoldTextView inviteDetailTv;

  @NonNull
  public final TextView inviteDetailTv01;

  @NonNull
  public final TextView inviteDetailTv02;

  @NonNull
  public final TextView inviteDetailTv03;

  @NonNull
  public final TextView inviteDetailTv04;

  @NonNull
  public final BoldTextView inviteDetailValue01;

  @NonNull
  public final BoldTextView inviteDetailValue02;

  @NonNull
  public final BoldTextView inviteDetailValue03;

  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final TextView inviteTip;

  @NonNull
  public final TextView inviteTip2;

  @NonNull
  public final BoldTextView inviteTv;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot() are the same object.
   */
  @NonNull
  public final RotateLayout itemInviteBg;

  /**
   * lyDetail and lyInvite are found by id like any other child. findViewById searches the root and
   * all its descendants, so nesting depth in the layout does not matter.
   */
  @NonNull
  public final ConstraintLayout lyDetail;

  @NonNull
  public final ConstraintLayout lyInvite;

  private ItemInviteCodeBinding(@NonNull RotateLayout rootView, @NonNull TextView inviteBtnDetail,
      @NonNull TextView inviteDetailBack, @NonNull View inviteDetailBg,
      @NonNull TextView inviteDetailBtnDetail, @NonNull BoldTextView inviteDetailMoney,
      @NonNull TextView inviteDetailRule01, @NonNull TextView inviteDetailRule02,
      @NonNull TextView inviteDetailTitleMoney, @NonNull BoldTextView inviteDetailTv,
      @NonNull TextView inviteDetailTv01, @NonNull TextView inviteDetailTv02,
      @NonNull TextView inviteDetailTv03, @NonNull TextView inviteDetailTv04,
      @NonNull BoldTextView inviteDetailValue01, @NonNull BoldTextView inviteDetailValue02,
      @NonNull BoldTextView inviteDetailValue03, @NonNull ImageView inviteImg,
      @NonNull TextView inviteTip, @NonNull TextView inviteTip2, @NonNull BoldTextView inviteTv,
      @NonNull RotateLayout itemInviteBg, @NonNull ConstraintLayout lyDetail,
      @NonNull ConstraintLayout lyInvite) {
    this.rootView = rootView;
    this.inviteBtnDetail = inviteBtnDetail;
    this.inviteDetailBack = inviteDetailBack;
    this.inviteDetailBg = inviteDetailBg;
    this.inviteDetailBtnDetail = inviteDetailBtnDetail;
    this.inviteDetailMoney = inviteDetailMoney;
    this.inviteDetailRule01 = inviteDetailRule01;
    this.inviteDetailRule02 = inviteDetailRule02;
    this.inviteDetailTitleMoney = inviteDetailTitleMoney;
    this.inviteDetailTv = inviteDetailTv;
    this.inviteDetailTv01 = inviteDetailTv01;
    this.inviteDetailTv02 = inviteDetailTv02;
    this.inviteDetailTv03 = inviteDetailTv03;
    this.inviteDetailTv04 = inviteDetailTv04;
    this.inviteDetailValue01 = inviteDetailValue01;
    this.inviteDetailValue02 = inviteDetailValue02;
    this.inviteDetailValue03 = inviteDetailValue03;
    this.inviteImg = inviteImg;
    this.inviteTip = inviteTip;
    this.inviteTip2 = inviteTip2;
    this.inviteTv = inviteTv;
    this.itemInviteBg = itemInviteBg;
    this.lyDetail = lyDetail;
    this.lyInvite = lyInvite;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no
   * container-derived layout params.
   */
  @NonNull
  public static ItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. With a parent, the inflater still derives
   * layout params from it, and addView then attaches the root only if asked. parent must be
   * non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which id is reported when several are absent. For example, with both
   * invite_tip2 and ly_detail missing, the block is left at invite_tip2 with id set to
   * R.id.invite_tip2. ly_detail is never reached, and the exception names invite_tip2 only.
   */
  @NonNull
  public static ItemInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The only exits are the return at its end or a break to the throw that follows it.
    missingId: {
      id = R.id.invite_btn_detail;
      TextView inviteBtnDetail = rootView.findViewById(id);
      if (inviteBtnDetail == null) {
        break missingId;
      }

      id = R.id.invite_detail_back;
      TextView inviteDetailBack = rootView.findViewById(id);
      if (inviteDetailBack == null) {
        break missingId;
      }

      id = R.id.invite_detail_bg;
      View inviteDetailBg = rootView.findViewById(id);
      if (inviteDetailBg == null) {
        break missingId;
      }

      id = R.id.invite_detail_btn_detail;
      TextView inviteDetailBtnDetail = rootView.findViewById(id);
      if (inviteDetailBtnDetail == null) {
        break missingId;
      }

      id = R.id.invite_detail_money;
      BoldTextView inviteDetailMoney = rootView.findViewById(id);
      if (inviteDetailMoney == null) {
        break missingId;
      }

      id = R.id.invite_detail_rule_01;
      TextView inviteDetailRule01 = rootView.findViewById(id);
      if (inviteDetailRule01 == null) {
        break missingId;
      }

      id = R.id.invite_detail_rule_02;
      TextView inviteDetailRule02 = rootView.findViewById(id);
      if (inviteDetailRule02 == null) {
        break missingId;
      }

      id = R.id.invite_detail_title_money;
      TextView inviteDetailTitleMoney = rootView.findViewById(id);
      if (inviteDetailTitleMoney == null) {
        break missingId;
      }

      id = R.id.invite_detail_tv;
      BoldTextView inviteDetailTv = rootView.findViewById(id);
      if (inviteDetailTv == null) {
        break missingId;
      }

      id = R.id.invite_detail_tv_01;
      TextView inviteDetailTv01 = rootView.findViewById(id);
      if (inviteDetailTv01 == null) {
        break missingId;
      }

      id = R.id.invite_detail_tv_02;
      TextView inviteDetailTv02 = rootView.findViewById(id);
      if (inviteDetailTv02 == null) {
        break missingId;
      }

      id = R.id.invite_detail_tv_03;
      TextView inviteDetailTv03 = rootView.findViewById(id);
      if (inviteDetailTv03 == null) {
        break missingId;
      }

      id = R.id.invite_detail_tv_04;
      TextView inviteDetailTv04 = rootView.findViewById(id);
      if (inviteDetailTv04 == null) {
        break missingId;
      }

      id = R.id.invite_detail_value_01;
      BoldTextView inviteDetailValue01 = rootView.findViewById(id);
      if (inviteDetailValue01 == null) {
        break missingId;
      }

      id = R.id.invite_detail_value_02;
      BoldTextView inviteDetailValue02 = rootView.findViewById(id);
      if (inviteDetailValue02 == null) {
        break missingId;
      }

      id = R.id.invite_detail_value_03;
      BoldTextView inviteDetailValue03 = rootView.findViewById(id);
      if (inviteDetailValue03 == null) {
        break missingId;
      }

      id = R.id.invite_img;
      ImageView inviteImg = rootView.findViewById(id);
      if (inviteImg == null) {
        break missingId;
      }

      id = R.id.invite_tip;
      TextView inviteTip = rootView.findViewById(id);
      if (inviteTip == null) {
        break missingId;
      }

      id = R.id.invite_tip2;
      TextView inviteTip2 = rootView.findViewById(id);
      if (inviteTip2 == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      BoldTextView inviteTv = rootView.findViewById(id);
      if (inviteTv == null) {
        break missingId;
      }

      // The root cast does not touch id. If it fails, the error is a ClassCastException rather
      // than the missing-view message.
      RotateLayout itemInviteBg = (RotateLayout) rootView;

      // Lookups resume after the root cast; id is reassigned here before the next findViewById, so
      // a later failure still reports the right id.
      id = R.id.ly_detail;
      ConstraintLayout lyDetail = rootView.findViewById(id);
      if (lyDetail == null) {
        break missingId;
      }

      id = R.id.ly_invite;
      ConstraintLayout lyInvite = rootView.findViewById(id);
      if (lyInvite == null) {
        break missingId;
      }

      return new ItemInviteCodeBinding((RotateLayout) rootView, inviteBtnDetail, inviteDetailBack,
          inviteDetailBg, inviteDetailBtnDetail, inviteDetailMoney, inviteDetailRule01,
          inviteDetailRule02, inviteDetailTitleMoney, inviteDetailTv, inviteDetailTv01,
          inviteDetailTv02, inviteDetailTv03, inviteDetailTv04, inviteDetailValue01,
          inviteDetailValue02, inviteDetailValue03, inviteImg, inviteTip, inviteTip2, inviteTv,
          itemInviteBg, lyDetail, lyInvite);
    }
    // id holds the value of the last lookup tried, which is the missing one, and getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
