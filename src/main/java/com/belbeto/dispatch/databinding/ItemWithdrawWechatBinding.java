/*
 * Binds item_withdraw_wechat, a ConstraintLayout root with six child views, and gives callers
 * typed fields for them. Both inflate overloads produce the tree and defer to bind. bind resolves
 * the ids in declaration order and builds the binding only after all six have been found; the
 * first missing one ends the process with a NullPointerException that names it.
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

public final class ItemWithdrawWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountMaxTip;

  /**
   * Typed ImageView, so the view under id tvAmountTip must be an ImageView; any other class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvAmountTip;

  @NonNull
  public final BoldTextView tvShopName;

  @NonNull
  public final TextView tvWithdraw;

  private ItemWithdrawWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAmount, @NonNull TextView tvAmountMaxTip,
      @NonNull ImageView tvAmountTip, @NonNull BoldTextView tvShopName,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvAmountMaxTip = tvAmountMaxTip;
    this.tvAmountTip = tvAmountTip;
    this.tvShopName = tvShopName;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The explicit addView below
    // then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawWechatBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvAmount exists but tvAmountMaxTip does not, id equals R.id.tvAmountMaxTip at
    // the break, and tvAmountTip, tvShopName and tvWithdraw are never looked up.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountMaxTip;
      TextView tvAmountMaxTip = rootView.findViewById(id);
      if (tvAmountMaxTip == null) {
        break missingId;
      }

      id = R.id.tvAmountTip;
      ImageView tvAmountTip = rootView.findViewById(id);
      if (tvAmountTip == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      BoldTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new ItemWithdrawWechatBinding((ConstraintLayout) rootView, tvAddress, tvAmount,
          tvAmountMaxTip, tvAmountTip, tvShopName, tvWithdraw);
    }
    // Maps the id back to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
