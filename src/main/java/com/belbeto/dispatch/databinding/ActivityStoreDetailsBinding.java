/*
 * Wraps the activity_store_details layout, holding twenty id-bearing views and the
 * ConstraintLayout root as public final fields. Callers obtain an instance through inflate, which
 * inflates without letting the inflater attach, optionally calls addView on the parent, and then
 * calls bind, or through bind directly with an existing root. bind resolves the ids one after
 * another and builds the instance only when all twenty exist. The first missing id ends the
 * lookups and is thrown as a NullPointerException carrying its resource name.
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
import com.belbeto.dispatch.view.BoldTextView;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivityStoreDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so whatever sits under this id must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnUserStatusOpr;

  @NonNull
  public final BoldTextView btvDoorname;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView toolBack;

  @NonNull
  public final TextView tvDoorAddr;

  @NonNull
  public final TextView tvDoorManager;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonTitle;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final DrawableTextView tvSubTitle;

  /**
   * Unlike tvTipsClose and tvSubTitle, this field is typed as a plain TextView, so any TextView
   * subclass satisfies the lookup.
   */
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final DrawableTextView tvTipsClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalOrderNum;

  @NonNull
  public final TextView tvTotalProfitAmount;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded,
   * which keeps each field non-null.
   */
  private ActivityStoreDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull TextView btnContact, @NonNull TextView btnUserStatusOpr,
      @NonNull BoldTextView btvDoorname, @NonNull ImageView img, @NonNull TextView toolBack,
      @NonNull TextView tvDoorAddr, @NonNull TextView tvDoorManager,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonTitle,
      @NonNull TextView tvSignStatus, @NonNull TextView tvSignTime,
      @NonNull DrawableTextView tvSubTitle, @NonNull TextView tvTips,
      @NonNull DrawableTextView tvTipsClose, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalOrderNum, @NonNull TextView tvTotalProfitAmount,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnContact = btnContact;
    this.btnUserStatusOpr = btnUserStatusOpr;
    this.btvDoorname = btvDoorname;
    this.img = img;
    this.toolBack = toolBack;
    this.tvDoorAddr = tvDoorAddr;
    this.tvDoorManager = tvDoorManager;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonTitle = tvRejectReasonTitle;
    this.tvSignStatus = tvSignStatus;
    this.tvSignTime = tvSignTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvTipsClose = tvTipsClose;
    this.tvTitle = tvTitle;
    this.tvTotalOrderNum = tvTotalOrderNum;
    this.tvTotalProfitAmount = tvTotalProfitAmount;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment: the root keeps the layout params declared in the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout params for the root, and attaching
    // is always deferred. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any addView, so a missing view throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Twenty lookups run in the order below, and the first null wins. For example, if tv_title and
    // view_divider2 are both absent, the message names tv_title, since it is checked earlier.
    missingId: {
      id = R.id.bg;
      // findViewById searches the root and all of its descendants, and the result is cast on
      // assignment. A view of the wrong class under an id therefore throws ClassCastException
      // rather than breaking out of the block.
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_user_status_opr;
      TextView btnUserStatusOpr = rootView.findViewById(id);
      if (btnUserStatusOpr == null) {
        break missingId;
      }

      id = R.id.btv_doorname;
      BoldTextView btvDoorname = rootView.findViewById(id);
      if (btvDoorname == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tool_back;
      TextView toolBack = rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tv_door_addr;
      TextView tvDoorAddr = rootView.findViewById(id);
      if (tvDoorAddr == null) {
        break missingId;
      }

      id = R.id.tv_door_manager;
      TextView tvDoorManager = rootView.findViewById(id);
      if (tvDoorManager == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_title;
      TextView tvRejectReasonTitle = rootView.findViewById(id);
      if (tvRejectReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      DrawableTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // The lookup here only requires a TextView, matching the field type, whereas tv_tips_close
      // just below must be a DrawableTextView.
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_close;
      DrawableTextView tvTipsClose = rootView.findViewById(id);
      if (tvTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_order_num;
      TextView tvTotalOrderNum = rootView.findViewById(id);
      if (tvTotalOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_total_profit_amount;
      TextView tvTotalProfitAmount = rootView.findViewById(id);
      if (tvTotalProfitAmount == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only after all twenty views were found. The root cast still requires the layout's
      // top element to be a ConstraintLayout, and any other class throws ClassCastException.
      return new ActivityStoreDetailsBinding((ConstraintLayout) rootView, bg, btnContact,
          btnUserStatusOpr, btvDoorname, img, toolBack, tvDoorAddr, tvDoorManager, tvRejectReason,
          tvRejectReasonTitle, tvSignStatus, tvSignTime, tvSubTitle, tvTips, tvTipsClose, tvTitle,
          tvTotalOrderNum, tvTotalProfitAmount, viewDivider1, viewDivider2);
    }
    // id is left at the value from the lookup that failed, and getResourceName expands it to the
    // package:type/entry form. The message therefore shows which layout id is absent rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
