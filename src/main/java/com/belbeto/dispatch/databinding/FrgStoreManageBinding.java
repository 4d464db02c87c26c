/*
 * Binds the frg_store_manage layout by finding its recycler view and swipe-refresh layout and
 * storing both beside the root. inflate creates the view tree and passes its root to bind, which
 * can also be called on a tree that already exists. If either child is absent, bind throws instead
 * of returning a partly filled binding, so every public field is non-null.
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

public final class FrgStoreManageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MyRecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefresh;

  private FrgStoreManageBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates without a container, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static FrgStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attachment is deferred; addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_store_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStoreManageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the lookup that returned null, and that
    // value names the missing view in the exception below.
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

      // The cast requires a ConstraintLayout root.
      return new FrgStoreManageBinding((ConstraintLayout) rootView, recycleView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
