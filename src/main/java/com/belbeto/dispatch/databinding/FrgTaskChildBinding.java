/*
 * Wraps the frg_task_child layout, which holds a back-to-top image, a recycler view inside a
 * swipe-refresh layout, and a task empty view. Both inflate overloads create the tree and then
 * call bind. bind looks the four children up in a fixed order and throws a NullPointerException
 * for the first one missing, so a binding exists only when all four are present.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.MyRecyclerView;
import com.belbeto.dispatch.view.TaskEmptyView;

public final class FrgTaskChildBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Back-to-top image, found by iv_back_top.
   */
  public final ImageView ivBackTop;

  public final MyRecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Empty-state view, found by task_empty_view.
   */
  public final TaskEmptyView taskEmptyView;

  private FrgTaskChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackTop,
      @NonNull MyRecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TaskEmptyView taskEmptyView) {
    this.rootView = rootView;
    this.ivBackTop = ivBackTop;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.taskEmptyView = taskEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FrgTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTaskChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back_top, recycleView, swipe_refresh, task_empty_view. If both
    // the image and the empty view are missing, only iv_back_top is reported, because the first
    // failure breaks out before the later lookups run.
    missingId: {
      id = R.id.iv_back_top;
      ImageView ivBackTop = rootView.findViewById(id);
      if (ivBackTop == null) {
        break missingId;
      }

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

      id = R.id.task_empty_view;
      TaskEmptyView taskEmptyView = rootView.findViewById(id);
      if (taskEmptyView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FrgTaskChildBinding((ConstraintLayout) rootView, ivBackTop, recycleView,
          swipeRefresh, taskEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
