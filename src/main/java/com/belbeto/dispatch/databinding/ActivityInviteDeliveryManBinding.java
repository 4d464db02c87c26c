/*
 * Binds the delivery-man invite layout to fifteen typed view references. inflate builds the tree
 * from R.layout.activity_invite_delivery_man and passes the root to bind. bind finds each view by
 * ID in field order and only then builds the binding. A missing view ends the lookup at once with
 * a NullPointerException that names its ID.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.textbanner.TextBannerView;
import com.ruffian.library.widget.RTextView;

public final class ActivityInviteDeliveryManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under bg_footer is accepted.
   */
  @NonNull
  public final View bgFooter;

  @NonNull
  public final ImageView ivBz2;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivHdgz;

  @NonNull
  public final ImageView ivLjyq;

  @NonNull
  public final ImageView ivMdmyq;

  @NonNull
  public final ImageView ivYqbz;

  @NonNull
  public final ImageView ivYqjl;

  @NonNull
  public final ImageView ivYqqsdhb;

  /**
   * The ID name recycler_view is also used by the message screen's binding; this causes no clash,
   * because the lookup only searches the tree passed to bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAmount;

  /**
   * The widget class comes from an outside library; the view under tv_money must be an RTextView
   * or a subclass of it.
   */
  @NonNull
  public final RTextView tvMoney;

  @NonNull
  public final TextView tvMyCoupon;

  /**
   * Declared as TextBannerView, so the view under tv_tips must be that class or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextBannerView tvTips;

  @NonNull
  public final TextView tvTips2;

  /**
   * Reached only from bind, after all fifteen lookups have returned non-null.
   */
  private ActivityInviteDeliveryManBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgFooter, @NonNull ImageView ivBz2, @NonNull ImageView ivFooter,
      @NonNull ImageView ivHdgz, @NonNull ImageView ivLjyq, @NonNull ImageView ivMdmyq,
      @NonNull ImageView ivYqbz, @NonNull ImageView ivYqjl, @NonNull ImageView ivYqqsdhb,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAmount,
      @NonNull RTextView tvMoney, @NonNull TextView tvMyCoupon, @NonNull TextBannerView tvTips,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.bgFooter = bgFooter;
    this.ivBz2 = ivBz2;
    this.ivFooter = ivFooter;
    this.ivHdgz = ivHdgz;
    this.ivLjyq = ivLjyq;
    this.ivMdmyq = ivMdmyq;
    this.ivYqbz = ivYqbz;
    this.ivYqjl = ivYqjl;
    this.ivYqqsdhb = ivYqqsdhb;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvMoney = tvMoney;
    this.tvMyCoupon = tvMyCoupon;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDeliveryManBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDeliveryManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_delivery_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDeliveryManBinding bind(@NonNull View rootView) {
    int id;
    // The return is reached only when no lookup breaks out of this labeled block.
    missingId: {
      id = R.id.bg_footer;
      View bgFooter = rootView.findViewById(id);
      if (bgFooter == null) {
        break missingId;
      }

      // The lookups run in the order shown. If both iv_bz_2 and tv_tips2 are missing, iv_bz_2 is
      // the one reported, since the first break ends the search.
      id = R.id.iv_bz_2;
      ImageView ivBz2 = rootView.findViewById(id);
      if (ivBz2 == null) {
        break missingId;
      }

      id = R.id.iv_footer;
      ImageView ivFooter = rootView.findViewById(id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.iv_hdgz;
      ImageView ivHdgz = rootView.findViewById(id);
      if (ivHdgz == null) {
        break missingId;
      }

      id = R.id.iv_ljyq;
      ImageView ivLjyq = rootView.findViewById(id);
      if (ivLjyq == null) {
        break missingId;
      }

      id = R.id.iv_mdmyq;
      ImageView ivMdmyq = rootView.findViewById(id);
      if (ivMdmyq == null) {
        break missingId;
      }

      id = R.id.iv_yqbz;
      ImageView ivYqbz = rootView.findViewById(id);
      if (ivYqbz == null) {
        break missingId;
      }

      id = R.id.iv_yqjl;
      ImageView ivYqjl = rootView.findViewById(id);
      if (ivYqjl == null) {
        break missingId;
      }

      id = R.id.iv_yqqsdhb;
      ImageView ivYqqsdhb = rootView.findViewById(id);
      if (ivYqqsdhb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      RTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = rootView.findViewById(id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextBannerView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other class
      // throws ClassCastException here.
      return new ActivityInviteDeliveryManBinding((ConstraintLayout) rootView, bgFooter, ivBz2,
          ivFooter, ivHdgz, ivLjyq, ivMdmyq, ivYqbz, ivYqjl, ivYqqsdhb, recyclerView, tvAmount,
          tvMoney, tvMyCoupon, tvTips, tvTips2);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
