/*
 * Gives typed, non-null access to twenty-nine views of the activity_authentication layout plus its
 * root, so callers avoid repeated lookups and casts. Both inflate overloads build the layout and
 * hand the root to bind, and bind is the only path that reaches the private constructor. bind
 * resolves every id in a fixed order and either returns a complete binding or throws naming the
 * first id it could not find. Nothing is shared between instances; each binding only holds the
 * views of the root it was given.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.webview.ChildClickableLinearLayout;
import com.vallevan.baselib.tools.DrawableTextView;

/**
 * Every public field is assigned once and, because bind checks each lookup before construction,
 * none can hold null in a finished instance.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camel case, e.g. back_error becomes backError and top_tv
   * becomes topTv, while ids already in camel case such as ivBackUnpass keep their spelling.
   */
  @NonNull
  public final DrawableTextView back;

  @NonNull
  public final TextView backError;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CheckBox checkTime;

  @NonNull
  public final ChildClickableLinearLayout clickLinearView1;

  @NonNull
  public final ChildClickableLinearLayout clickLinearView2;

  @NonNull
  public final DrawableTextView dtvGenderMan;

  @NonNull
  public final DrawableTextView dtvGenderWoman;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final DrawableTextView front;

  @NonNull
  public final TextView frontError;

  @NonNull
  public final Group group;

  @NonNull
  public final RoundedImageView imgBack;

  @NonNull
  public final RoundedImageView imgFront;

  @NonNull
  public final ImageView ivBackUnpass;

  @NonNull
  public final ImageView ivClearId;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivFrontUnpass;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView tvCardTimeStar;

  @NonNull
  public final TextView tvCardTimeTag;

  @NonNull
  public final TextView tvIdEndTime;

  @NonNull
  public final TextView tvIdStartTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnpassInfo;

  /**
   * Parameters follow the same order as the fields and as bind's lookups; a change to the layout's
   * ids needs the field, this list and the lookup in bind changed together.
   */
  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView back, @NonNull TextView backError, @NonNull TextView bg,
      @NonNull TextView btnCommit, @NonNull CheckBox checkTime,
      @NonNull ChildClickableLinearLayout clickLinearView1,
      @NonNull ChildClickableLinearLayout clickLinearView2,
      @NonNull DrawableTextView dtvGenderMan, @NonNull DrawableTextView dtvGenderWoman,
      @NonNull EditText edtId, @NonNull EditText edtName, @NonNull DrawableTextView front,
      @NonNull TextView frontError, @NonNull Group group, @NonNull RoundedImageView imgBack,
      @NonNull RoundedImageView imgFront, @NonNull ImageView ivBackUnpass,
      @NonNull ImageView ivClearId, @NonNull ImageView ivClearName,
      @NonNull ImageView ivFrontUnpass, @NonNull LinearLayout llTime,
      @NonNull NestedScrollView scrollView, @NonNull TextView topTv,
      @NonNull TextView tvCardTimeStar, @NonNull TextView tvCardTimeTag,
      @NonNull TextView tvIdEndTime, @NonNull TextView tvIdStartTime,
      @NonNull TextView tvTips, @NonNull TextView tvUnpassInfo) {
    this.rootView = rootView;
    this.back = back;
    this.backError = backError;
    this.bg = bg;
    this.btnCommit = btnCommit;
    this.checkTime = checkTime;
    this.clickLinearView1 = clickLinearView1;
    this.clickLinearView2 = clickLinearView2;
    this.dtvGenderMan = dtvGenderMan;
    this.dtvGenderWoman = dtvGenderWoman;
    this.edtId = edtId;
    this.edtName = edtName;
    this.front = front;
    this.frontError = frontError;
    this.group = group;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.ivBackUnpass = ivBackUnpass;
    this.ivClearId = ivClearId;
    this.ivClearName = ivClearName;
    this.ivFrontUnpass = ivFrontUnpass;
    this.llTime = llTime;
    this.scrollView = scrollView;
    this.topTv = topTv;
    this.tvCardTimeStar = tvCardTimeStar;
    this.tvCardTimeTag = tvCardTimeTag;
    this.tvIdEndTime = tvIdEndTime;
    this.tvIdStartTime = tvIdStartTime;
    this.tvTips = tvTips;
    this.tvUnpassInfo = tvUnpassInfo;
  }

  /**
   * Returns the exact view bind received, not a copy, typed as ConstraintLayout to narrow the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no container, so its layout
   * parameters are not resolved against one and the caller must attach it.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent the call
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater create layout parameters for the
    // root from that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // Attaching here instead of inside inflate keeps root pointing at the layout's own top view,
    // which is what bind and the constructor expect.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and returns a binding only when all are present; a
   * layout lacking several ids reports only the earliest one in this order.
   */
  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step stores the id before searching, so after a break id still holds the id that
    // failed and the views already found are dropped.
    missingId: {
      id = R.id.back;
      // The typed findViewById casts its result, so a view with this id but a different class
      // fails with ClassCastException rather than the missing-view error.
      DrawableTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_error;
      TextView backError = rootView.findViewById(id);
      if (backError == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkTime;
      CheckBox checkTime = rootView.findViewById(id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.clickLinearView1;
      ChildClickableLinearLayout clickLinearView1 = rootView.findViewById(id);
      if (clickLinearView1 == null) {
        break missingId;
      }

      id = R.id.clickLinearView2;
      ChildClickableLinearLayout clickLinearView2 = rootView.findViewById(id);
      if (clickLinearView2 == null) {
        break missingId;
      }

      id = R.id.dtv_gender_man;
      DrawableTextView dtvGenderMan = rootView.findViewById(id);
      if (dtvGenderMan == null) {
        break missingId;
      }

      id = R.id.dtv_gender_woman;
      DrawableTextView dtvGenderWoman = rootView.findViewById(id);
      if (dtvGenderWoman == null) {
        break missingId;
      }

      id = R.id.edt_id;
      EditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.front;
      DrawableTextView front = rootView.findViewById(id);
      if (front == null) {
        break missingId;
      }

      id = R.id.front_error;
      TextView frontError = rootView.findViewById(id);
      if (frontError == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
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

      id = R.id.iv_clear_id;
      ImageView ivClearId = rootView.findViewById(id);
      if (ivClearId == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = rootView.findViewById(id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.ivFrontUnpass;
      ImageView ivFrontUnpass = rootView.findViewById(id);
      if (ivFrontUnpass == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.tvCardTimeStar;
      TextView tvCardTimeStar = rootView.findViewById(id);
      if (tvCardTimeStar == null) {
        break missingId;
      }

      id = R.id.tvCardTimeTag;
      TextView tvCardTimeTag = rootView.findViewById(id);
      if (tvCardTimeTag == null) {
        break missingId;
      }

      id = R.id.tvIdEndTime;
      TextView tvIdEndTime = rootView.findViewById(id);
      if (tvIdEndTime == null) {
        break missingId;
      }

      id = R.id.tvIdStartTime;
      TextView tvIdStartTime = rootView.findViewById(id);
      if (tvIdStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnpassInfo;
      TextView tvUnpassInfo = rootView.findViewById(id);
      if (tvUnpassInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; this is the one place the constructor
      // is called.
      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, back, backError, bg,
          btnCommit, checkTime, clickLinearView1, clickLinearView2, dtvGenderMan, dtvGenderWoman,
          edtId, edtName, front, frontError, group, imgBack, imgFront, ivBackUnpass, ivClearId,
          ivClearName, ivFrontUnpass, llTime, scrollView, topTv, tvCardTimeStar, tvCardTimeTag,
          tvIdEndTime, tvIdStartTime, tvTips, tvUnpassInfo);
    }
    // getResourceName gives the full name, e.g. a missing back_error yields a string ending in
    // id/back_error, so the message names the id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
