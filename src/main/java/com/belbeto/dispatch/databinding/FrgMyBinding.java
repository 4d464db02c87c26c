/*
 * Connects the views of the frg_my layout to typed fields so screen code can update them directly.
 * The inflate overloads build the tree and pass its root to bind. bind looks up thirty-five
 * required children, one by one in alphabetical order of their id entry names. If every lookup
 * succeeds, bind hands them to the private constructor in the same order; otherwise it throws,
 * naming the first id that was not found. The holder is immutable, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.YNestedScrollView;
import com.vallevan.baselib.tools.DrawableTextView;

public final class FrgMyBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which fixes the root type callers see as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element with id avatar must be a RoundedImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView bg;

  /**
   * Each of the nine DrawableTextView fields, from dtvMyAccount to dtvSet, is bound to its own id.
   * None is optional, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final DrawableTextView dtvMyAccount;

  @NonNull
  public final DrawableTextView dtvMyFeedback;

  @NonNull
  public final DrawableTextView dtvMyGuide;

  @NonNull
  public final DrawableTextView dtvMyMsg;

  @NonNull
  public final DrawableTextView dtvMyOrder;

  @NonNull
  public final DrawableTextView dtvMyPosition;

  @NonNull
  public final DrawableTextView dtvMyService;

  @NonNull
  public final DrawableTextView dtvMySign;

  @NonNull
  public final DrawableTextView dtvSet;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llColumn1;

  @NonNull
  public final LinearLayout llColumn2;

  @NonNull
  public final LinearLayout llColumn3;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final YNestedScrollView nestedView;

  @NonNull
  public final TextView numNotify;

  @NonNull
  public final LinearLayout rewards;

  @NonNull
  public final TextView toolBg;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final ImageView topMy;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvRewardContent;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTodayIncomeUnit;

  @NonNull
  public final TextView tvTodayOrderNum;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeUnit;

  @NonNull
  public final TextView tvTotalOrderNum;

  @NonNull
  public final TextView userName;

  /**
   * Parameters are positional, and many share the type TextView. The call in bind must list
   * arguments in exactly this order, because swapping two views of the same type still compiles
   * but wires each field to the other's view.
   */
  private FrgMyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView bg, @NonNull DrawableTextView dtvMyAccount,
      @NonNull DrawableTextView dtvMyFeedback, @NonNull DrawableTextView dtvMyGuide,
      @NonNull DrawableTextView dtvMyMsg, @NonNull DrawableTextView dtvMyOrder,
      @NonNull DrawableTextView dtvMyPosition, @NonNull DrawableTextView dtvMyService,
      @NonNull DrawableTextView dtvMySign, @NonNull DrawableTextView dtvSet,
      @NonNull ImageView ivGet, @NonNull ImageView ivInvite, @NonNull TextView line,
      @NonNull LinearLayout llColumn1, @NonNull LinearLayout llColumn2,
      @NonNull LinearLayout llColumn3, @NonNull LinearLayout ly1, @NonNull LinearLayout ly2,
      @NonNull YNestedScrollView nestedView, @NonNull TextView numNotify,
      @NonNull LinearLayout rewards, @NonNull TextView toolBg, @NonNull TextView toolTitle,
      @NonNull ImageView topMy, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvRewardContent, @NonNull TextView tvTodayIncome,
      @NonNull TextView tvTodayIncomeUnit, @NonNull TextView tvTodayOrderNum,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalIncomeUnit,
      @NonNull TextView tvTotalOrderNum, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.dtvMyAccount = dtvMyAccount;
    this.dtvMyFeedback = dtvMyFeedback;
    this.dtvMyGuide = dtvMyGuide;
    this.dtvMyMsg = dtvMyMsg;
    this.dtvMyOrder = dtvMyOrder;
    this.dtvMyPosition = dtvMyPosition;
    this.dtvMyService = dtvMyService;
    this.dtvMySign = dtvMySign;
    this.dtvSet = dtvSet;
    this.ivGet = ivGet;
    this.ivInvite = ivInvite;
    this.line = line;
    this.llColumn1 = llColumn1;
    this.llColumn2 = llColumn2;
    this.llColumn3 = llColumn3;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.nestedView = nestedView;
    this.numNotify = numNotify;
    this.rewards = rewards;
    this.toolBg = toolBg;
    this.toolTitle = toolTitle;
    this.topMy = topMy;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvRewardContent = tvRewardContent;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayIncomeUnit = tvTodayIncomeUnit;
    this.tvTodayOrderNum = tvTodayOrderNum;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeUnit = tvTotalIncomeUnit;
    this.tvTotalOrderNum = tvTotalOrderNum;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false and parent only supplies layout params. Attachment is done by
    // the addView below instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent the exception leaves the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FrgMyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that returned null rather
    // than the last one checked.
    int id;
    // A labelled block lets one shared error path serve all thirty-five lookups: any null result
    // breaks here and skips the constructor. Because the lookups run alphabetically, a layout
    // missing both tv3 and user_name reports tv3, since it is checked first.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match it
      // finds. If an id appears more than once in the tree, the first match is the one that gets
      // bound.
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // The dtv_ lookups run consecutively, from dtv_my_account through dtv_set, and each needs a
      // DrawableTextView at its id.
      id = R.id.dtv_my_account;
      DrawableTextView dtvMyAccount = rootView.findViewById(id);
      if (dtvMyAccount == null) {
        break missingId;
      }

      id = R.id.dtv_my_feedback;
      DrawableTextView dtvMyFeedback = rootView.findViewById(id);
      if (dtvMyFeedback == null) {
        break missingId;
      }

      id = R.id.dtv_my_guide;
      DrawableTextView dtvMyGuide = rootView.findViewById(id);
      if (dtvMyGuide == null) {
        break missingId;
      }

      id = R.id.dtv_my_msg;
      DrawableTextView dtvMyMsg = rootView.findViewById(id);
      if (dtvMyMsg == null) {
        break missingId;
      }

      id = R.id.dtv_my_order;
      DrawableTextView dtvMyOrder = rootView.findViewById(id);
      if (dtvMyOrder == null) {
        break missingId;
      }

      id = R.id.dtv_my_position;
      DrawableTextView dtvMyPosition = rootView.findViewById(id);
      if (dtvMyPosition == null) {
        break missingId;
      }

      id = R.id.dtv_my_service;
      DrawableTextView dtvMyService = rootView.findViewById(id);
      if (dtvMyService == null) {
        break missingId;
      }

      id = R.id.dtv_my_sign;
      DrawableTextView dtvMySign = rootView.findViewById(id);
      if (dtvMySign == null) {
        break missingId;
      }

      id = R.id.dtv_set;
      DrawableTextView dtvSet = rootView.findViewById(id);
      if (dtvSet == null) {
        break missingId;
      }

      id = R.id.iv_get;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The three ll_column ids are separate lookups with separate fields, so each must exist,
      // even though the layout may nest them together.
      id = R.id.ll_column_1;
      LinearLayout llColumn1 = rootView.findViewById(id);
      if (llColumn1 == null) {
        break missingId;
      }

      id = R.id.ll_column_2;
      LinearLayout llColumn2 = rootView.findViewById(id);
      if (llColumn2 == null) {
        break missingId;
      }

      id = R.id.ll_column_3;
      LinearLayout llColumn3 = rootView.findViewById(id);
      if (llColumn3 == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = rootView.findViewById(id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = rootView.findViewById(id);
      if (ly2 == null) {
        break missingId;
      }

      // The id entry here is nestedView, in camelCase, unlike most ids in this layout; renaming it
      // in the layout without changing it here makes bind fail at this step.
      id = R.id.nestedView;
      YNestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.num_notify;
      TextView numNotify = rootView.findViewById(id);
      if (numNotify == null) {
        break missingId;
      }

      id = R.id.rewards;
      LinearLayout rewards = rootView.findViewById(id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.tool_bg;
      TextView toolBg = rootView.findViewById(id);
      if (toolBg == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.top_my;
      ImageView topMy = rootView.findViewById(id);
      if (topMy == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvRewardContent;
      TextView tvRewardContent = rootView.findViewById(id);
      if (tvRewardContent == null) {
        break missingId;
      }

      // Each income value and its unit text are separate required views, looked up as today's pair
      // and then the total pair.
      id = R.id.tv_today_income;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_income_unit;
      TextView tvTodayIncomeUnit = rootView.findViewById(id);
      if (tvTodayIncomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_today_order_num;
      TextView tvTodayOrderNum = rootView.findViewById(id);
      if (tvTodayOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_income_unit;
      TextView tvTotalIncomeUnit = rootView.findViewById(id);
      if (tvTotalIncomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_order_num;
      TextView tvTotalOrderNum = rootView.findViewById(id);
      if (tvTotalOrderNum == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor below means every required view was found with
      // the expected type.
      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // throws ClassCastException here, after all the lookups have passed.
      return new FrgMyBinding((ConstraintLayout) rootView, avatar, bg, dtvMyAccount, dtvMyFeedback,
          dtvMyGuide, dtvMyMsg, dtvMyOrder, dtvMyPosition, dtvMyService, dtvMySign, dtvSet, ivGet,
          ivInvite, line, llColumn1, llColumn2, llColumn3, ly1, ly2, nestedView, numNotify, rewards,
          toolBg, toolTitle, topMy, tv2, tv3, tvRewardContent, tvTodayIncome, tvTodayIncomeUnit,
          tvTodayOrderNum, tvTotalIncome, tvTotalIncomeUnit, tvTotalOrderNum, userName);
    }
    // getResourceName turns the id into package:type/entry form, so a layout without num_notify
    // fails with a message ending in id/num_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
