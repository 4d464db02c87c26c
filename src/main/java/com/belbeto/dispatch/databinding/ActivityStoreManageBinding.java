/*
 * Gives typed access to the nine child views of the activity_store_manage layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree and pass its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every child id and builds an
 * instance only when all are found; otherwise it throws, naming the first missing id.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivityStoreManageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRejectNum;

  @NonNull
  public final TextView tvSigningNum;

  @NonNull
  public final DrawableTextView tvTips;

  @NonNull
  public final DrawableTextView tvTipsClose;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityStoreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull TabLayout tabLayout, @NonNull TextView tvRejectNum,
      @NonNull TextView tvSigningNum, @NonNull DrawableTextView tvTips,
      @NonNull DrawableTextView tvTipsClose, @NonNull View viewDivider,
      @NonNull View viewDivider2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.tabLayout = tabLayout;
    this.tvRejectNum = tvRejectNum;
    this.tvSigningNum = tvSigningNum;
    this.tvTips = tvTips;
    this.tvTipsClose = tvTipsClose;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attaching is always
    // false here, so the inflater returns the layout's own root rather than the parent, which bind
    // needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_store_manage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Attaching happens before bind, so if
      // bind then throws, the root stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure: if tv_tips and view_pager2 were
    // both absent, the message names tv_tips and view_pager2 is never looked up.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_reject_num;
      TextView tvRejectNum = rootView.findViewById(id);
      if (tvRejectNum == null) {
        break missingId;
      }

      id = R.id.tv_signing_num;
      TextView tvSigningNum = rootView.findViewById(id);
      if (tvSigningNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      DrawableTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_close;
      DrawableTextView tvTipsClose = rootView.findViewById(id);
      if (tvTipsClose == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, even when all nine views are present.
      return new ActivityStoreManageBinding((ConstraintLayout) rootView, btnCommit, tabLayout,
          tvRejectNum, tvSigningNum, tvTips, tvTipsClose, viewDivider, viewDivider2, viewPager2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
