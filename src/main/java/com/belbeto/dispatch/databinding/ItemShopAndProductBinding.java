/*
 * Binds the item_shop_and_product layout: a LinearLayout root, a nested LinearLayout
 * containerDetail and the TextView tvShopName. Inflation and binding of an existing view tree both
 * go through bind, which resolves both children or throws.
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

public final class ItemShopAndProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view with this ID must be a LinearLayout or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final TextView tvShopName;

  private ItemShopAndProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDetail, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopAndProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; if attachToParent is true, addView adds it to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_shop_and_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopAndProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a miss on container_detail stops before tvShopName and
      // reports container_detail.
      id = R.id.container_detail;
      LinearLayout containerDetail = rootView.findViewById(id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemShopAndProductBinding((LinearLayout) rootView, containerDetail, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
