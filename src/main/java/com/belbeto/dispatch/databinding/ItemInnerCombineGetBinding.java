/*
 * Binds the item_inner_combine_get layout and exposes its nine required views as final fields.
 * Either inflate overload builds the tree and calls bind. bind looks up each id in a fixed order
 * and throws a NullPointerException naming the first one missing, and only after every lookup
 * succeeds does it call the private constructor. The ids task_call and task_sure also appear in
 * item_combine_task, but each lookup is scoped to this root, so the views found are this layout's
 * own, typed here as TaskListTextView.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;
import com.belbeto.dispatch.view.TaskListTextView;

public final class ItemInnerCombineGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaoHang;

  /**
   * Typed as TaskListTextView; the same id in item_combine_task is bound as TaskMergeTextView, so
   * the two layouts must declare matching classes for each binding's lookup.
   */
  @NonNull
  public final TaskListTextView taskCall;

  @NonNull
  public final TaskListTextView taskSure;

  @NonNull
  public final TextView tvFetchAddressShopname;

  @NonNull
  public final TextView tvFetchDetailAddress;

  @NonNull
  public final BoldTextView tvFetchDistance;

  @NonNull
  public final BoldTextView tvItemOrderNo;

  @NonNull
  public final TextView tvQuhuoLabel;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private ItemInnerCombineGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDaoHang, @NonNull TaskListTextView taskCall,
      @NonNull TaskListTextView taskSure, @NonNull TextView tvFetchAddressShopname,
      @NonNull TextView tvFetchDetailAddress, @NonNull BoldTextView tvFetchDistance,
      @NonNull BoldTextView tvItemOrderNo, @NonNull TextView tvQuhuoLabel,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivDaoHang = ivDaoHang;
    this.taskCall = taskCall;
    this.taskSure = taskSure;
    this.tvFetchAddressShopname = tvFetchAddressShopname;
    this.tvFetchDetailAddress = tvFetchDetailAddress;
    this.tvFetchDistance = tvFetchDistance;
    this.tvItemOrderNo = tvItemOrderNo;
    this.tvQuhuoLabel = tvQuhuoLabel;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerCombineGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerCombineGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only by addView below; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_inner_combine_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerCombineGetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, so with tv_fetch_distance and tv_remark both absent, for
    // example, the message names tv_fetch_distance.
    missingId: {
      id = R.id.ivDaoHang;
      ImageView ivDaoHang = rootView.findViewById(id);
      if (ivDaoHang == null) {
        break missingId;
      }

      // findViewById searches only under rootView, so a task_call elsewhere in the window cannot
      // be picked up here.
      id = R.id.task_call;
      TaskListTextView taskCall = rootView.findViewById(id);
      if (taskCall == null) {
        break missingId;
      }

      id = R.id.task_sure;
      TaskListTextView taskSure = rootView.findViewById(id);
      if (taskSure == null) {
        break missingId;
      }

      id = R.id.tv_fetch_address_shopname;
      TextView tvFetchAddressShopname = rootView.findViewById(id);
      if (tvFetchAddressShopname == null) {
        break missingId;
      }

      id = R.id.tv_fetch_detail_address;
      TextView tvFetchDetailAddress = rootView.findViewById(id);
      if (tvFetchDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_fetch_distance;
      BoldTextView tvFetchDistance = rootView.findViewById(id);
      if (tvFetchDistance == null) {
        break missingId;
      }

      id = R.id.tvItemOrderNo;
      BoldTextView tvItemOrderNo = rootView.findViewById(id);
      if (tvItemOrderNo == null) {
        break missingId;
      }

      id = R.id.tvQuhuoLabel;
      TextView tvQuhuoLabel = rootView.findViewById(id);
      if (tvQuhuoLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemInnerCombineGetBinding((ConstraintLayout) rootView, ivDaoHang, taskCall,
          taskSure, tvFetchAddressShopname, tvFetchDetailAddress, tvFetchDistance, tvItemOrderNo,
          tvQuhuoLabel, tvRemark);
    }
    // Converts the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
