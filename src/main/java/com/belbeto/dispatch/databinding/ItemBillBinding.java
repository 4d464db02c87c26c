/*
 * Binds the item_bill layout, whose ConstraintLayout root holds four text views: price, line1,
 * time and title. inflate creates the tree and always goes through bind. bind can also wrap an
 * existing root, such as one a list holder reuses. A missing child ends bind with a
 * NullPointerException that names it, so every field of a returned binding is set.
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

public final class ItemBillBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Price text, found by bill_price.
   */
  public final TextView billPrice;

  /**
   * Found by line_1.
   */
  public final TextView line1;

  public final TextView time;

  public final TextView title;

  private ItemBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billPrice,
      @NonNull TextView line1, @NonNull TextView time, @NonNull TextView title) {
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
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps the layout params of its own tag and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bill_price, line_1, time, title. With id set before each one, a null from time
    // reports time even if title is also absent.
    missingId: {
      id = R.id.bill_price;
      TextView billPrice = rootView.findViewById(id);
      if (billPrice == null) {
        break missingId;
      }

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

      // The cast assumes a ConstraintLayout root.
      return new ItemBillBinding((ConstraintLayout) rootView, billPrice, line1, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
