/*
 * Binds the item_store_manage layout: a ConstraintLayout root holding a RecyclerView rvStore, a
 * TextView tvCityname and a plain View viewDivider. The inflate overloads build the tree and call
 * bind, which resolves the three children or throws naming the missing one.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ItemStoreManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvCityname;

  /**
   * Typed as plain View, so any view class with ID view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemStoreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStore, @NonNull TextView tvCityname, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvStore = rvStore;
    this.tvCityname = tvCityname;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_store_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvStore is only located here; no adapter or layout manager is set by this binding.
      id = R.id.rv_store;
      RecyclerView rvStore = rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv_cityname;
      TextView tvCityname = rootView.findViewById(id);
      if (tvCityname == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemStoreManageBinding((ConstraintLayout) rootView, rvStore, tvCityname,
          viewDivider);
    }
    // For example, if rv_store exists but tv_cityname does not, id holds R.id.tv_cityname and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
