/*
 * Finds the recycler view and swipe-refresh layout inside the frg_order_list layout and keeps
 * them, with the root, as final fields. Callers either inflate the layout through inflate, which
 * ends in bind, or hand an already inflated root to bind. bind stops with a NullPointerException
 * that names the first child it cannot find.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.MyRecyclerView;

public final class FrgOrderListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MyRecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefresh;

  private FrgOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FrgOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // it from adding the view; the add happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frg_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. If
    // recycleView is found but swipe_refresh is not, the message names swipe_refresh.
    missingId: {
      id = R.id.recycleView;
      MyRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FrgOrderListBinding((ConstraintLayout) rootView, recycleView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
