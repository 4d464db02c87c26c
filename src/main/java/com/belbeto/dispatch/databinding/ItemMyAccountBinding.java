/*
 * Holds typed references to the ConstraintLayout root and six required child views of one
 * item_my_account layout, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, or a caller hands an existing tree to bind directly.
 * bind resolves every child once, and the fields never change afterward.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ItemMyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawIng;

  private ItemMyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView line,
      @NonNull RelativeLayout llContent, @NonNull TextView tvShopname,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawIng) {
    this.rootView = rootView;
    this.line = line;
    this.llContent = llContent;
    this.tvShopname = tvShopname;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawIng = tvWithdrawIng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a fixed false lets parent supply layout params while the root itself is
    // returned. Attaching happens separately, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break leaves it naming the first child not found. For
    // example, a missing tv_withdraw yields a message ending in the package:id/tv_withdraw
    // resource name.
    int id;
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = rootView.findViewById(id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ing;
      TextView tvWithdrawIng = rootView.findViewById(id);
      if (tvWithdrawIng == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new ItemMyAccountBinding((ConstraintLayout) rootView, line, llContent, tvShopname,
          tvTotalAmount, tvWithdraw, tvWithdrawIng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
