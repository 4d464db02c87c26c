/*
 * Binds the item_reward_bill layout, keeping its ConstraintLayout root and four TextViews:
 * billPrice, line1, time and title. The inflate overloads create the tree and call bind. bind
 * searches the root's hierarchy for each ID in turn and either builds the immutable binding or
 * throws naming the missing view.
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

public final class ItemRewardBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billPrice;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemRewardBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billPrice, @NonNull TextView line1, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.billPrice = billPrice;
    this.line1 = line1;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the returned root is
    // always the item view itself.
    View root = inflater.inflate(R.layout.item_reward_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_price;
      TextView billPrice = rootView.findViewById(id);
      if (billPrice == null) {
        break missingId;
      }

      // line_1 is the resource ID behind the line1 field; the field name drops the underscore.
      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemRewardBillBinding((ConstraintLayout) rootView, billPrice, line1, time, title);
    }
    // For example, with time absent, id still equals R.id.time, so getResourceName gives that
    // entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
