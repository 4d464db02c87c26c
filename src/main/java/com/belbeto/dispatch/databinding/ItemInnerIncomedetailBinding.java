/*
 * Binds the item_inner_incomedetail layout, whose one required view is exposed as tvIncomeDetail.
 * Either inflate overload builds the tree and passes it to bind, which throws a
 * NullPointerException naming tvIncomeDetail if that view is absent. Otherwise bind returns a
 * binding rooted at the layout's ConstraintLayout.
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

import com.belbeto.dispatch.R;

public final class ItemInnerIncomedetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIncomeDetail;

  private ItemInnerIncomedetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIncomeDetail) {
    this.rootView = rootView;
    this.tvIncomeDetail = tvIncomeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerIncomedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerIncomedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inner_incomedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerIncomedetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // A single lookup, so any failure reports tvIncomeDetail.
    missingId: {
      id = R.id.tvIncomeDetail;
      TextView tvIncomeDetail = rootView.findViewById(id);
      if (tvIncomeDetail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemInnerIncomedetailBinding((ConstraintLayout) rootView, tvIncomeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
