/*
 * Binds the item_product layout, exposing its LinearLayout root and three TextViews: name, num and
 * tvProperty. Inflating and binding an existing tree both end in bind, which finds each child
 * once, in declaration order, and throws on the first one absent.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView tvProperty;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView tvProperty) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
    this.tvProperty = tvProperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached by addView below when
    // requested, and the root view rather than the parent is what bind receives.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. If num is missing, the checks stop there and tvProperty is
    // never searched, so the message names num.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = rootView.findViewById(id);
      if (tvProperty == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout.
      return new ItemProductBinding((LinearLayout) rootView, name, num, tvProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
