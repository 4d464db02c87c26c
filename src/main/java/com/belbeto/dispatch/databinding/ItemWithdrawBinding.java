/*
 * Binds the item_withdraw layout: a ConstraintLayout root plus eight children, among them a
 * RoundedImageView from the rounded image library and a LinearLayout container. inflate creates
 * the tree and passes its root to bind, which searches the ids in a fixed order and constructs the
 * binding only when every one is present. A single absent view makes the whole bind fail with a
 * NullPointerException naming it, so a binding with an unset field is never returned.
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

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgShopHead;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLableAll;

  @NonNull
  public final TextView tvShopname;

  /**
   * Only bind calls this, and it stores the already-verified views unchanged.
   */
  private ItemWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgShopHead, @NonNull ImageView ivCheck, @NonNull TextView line,
      @NonNull LinearLayout llShop, @NonNull TextView tvAddress, @NonNull TextView tvAmount,
      @NonNull TextView tvLableAll, @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.imgShopHead = imgShopHead;
    this.ivCheck = ivCheck;
    this.line = line;
    this.llShop = llShop;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvLableAll = tvLableAll;
    this.tvShopname = tvShopname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root's layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent; attaching
    // happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix naming styles (imgShopHead, iv_check), and each must match the layout exactly.
      // Lookups run in this order, so if both iv_check and llShop are missing, the exception
      // reports iv_check.
      id = R.id.imgShopHead;
      RoundedImageView imgShopHead = rootView.findViewById(id);
      if (imgShopHead == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llShop;
      // findViewById searches the whole subtree under rootView, so views at any depth are found,
      // not only direct children.
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLableAll;
      TextView tvLableAll = rootView.findViewById(id);
      if (tvLableAll == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = rootView.findViewById(id);
      if (tvShopname == null) {
        break missingId;
      }

      return new ItemWithdrawBinding((ConstraintLayout) rootView, imgShopHead, ivCheck, line,
          llShop, tvAddress, tvAmount, tvLableAll, tvShopname);
    }
    // Converts the failing id into its resource name for the message, of the form
    // package:id/tv_amount when tv_amount was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
