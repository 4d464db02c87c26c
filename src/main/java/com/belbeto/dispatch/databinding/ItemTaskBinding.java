/*
 * Wraps one inflated item_task layout and gives callers typed references to its twenty-two child
 * views, so they read fields instead of calling findViewById themselves. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up every id in a fixed order and only
 * then calls the private constructor. A binding therefore exists only when every view was found;
 * the first absent id aborts the lookup with an exception naming that id. The fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskListTextView btnGrabOrder;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivTaskDest;

  @NonNull
  public final ImageView ivTaskFetch;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TaskListTextView taskCall;

  @NonNull
  public final TextView taskCountdown;

  @NonNull
  public final TaskListTextView taskRefuse;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskStatus2;

  @NonNull
  public final TaskListTextView taskSure;

  @NonNull
  public final TextView tvDestDetailAddress;

  @NonNull
  public final BoldTextView tvDestDistance;

  @NonNull
  public final TextView tvFetchAddressShopname;

  @NonNull
  public final TextView tvFetchDetailAddress;

  @NonNull
  public final BoldTextView tvFetchDistance;

  @NonNull
  public final BoldTextView tvGrabTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTaskDestAddressMobile;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskPrice;

  @NonNull
  public final TextView tvUndealPrice;

  /**
   * Private so the only way in is bind, which guarantees that each argument is a non-null view
   * found under rootView; the constructor just stores them.
   */
  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TaskListTextView btnGrabOrder,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivTaskDest, @NonNull ImageView ivTaskFetch,
      @NonNull TextView line1, @NonNull TaskListTextView taskCall, @NonNull TextView taskCountdown,
      @NonNull TaskListTextView taskRefuse, @NonNull TextView taskStatus,
      @NonNull TextView taskStatus2, @NonNull TaskListTextView taskSure,
      @NonNull TextView tvDestDetailAddress, @NonNull BoldTextView tvDestDistance,
      @NonNull TextView tvFetchAddressShopname, @NonNull TextView tvFetchDetailAddress,
      @NonNull BoldTextView tvFetchDistance, @NonNull BoldTextView tvGrabTime,
      @NonNull TextView tvRemark, @NonNull TextView tvTaskDestAddressMobile,
      @NonNull TextView tvTaskNo, @NonNull TextView tvTaskPrice, @NonNull TextView tvUndealPrice) {
    this.rootView = rootView;
    this.btnGrabOrder = btnGrabOrder;
    this.ivArrowDown = ivArrowDown;
    this.ivTaskDest = ivTaskDest;
    this.ivTaskFetch = ivTaskFetch;
    this.line1 = line1;
    this.taskCall = taskCall;
    this.taskCountdown = taskCountdown;
    this.taskRefuse = taskRefuse;
    this.taskStatus = taskStatus;
    this.taskStatus2 = taskStatus2;
    this.taskSure = taskSure;
    this.tvDestDetailAddress = tvDestDetailAddress;
    this.tvDestDistance = tvDestDistance;
    this.tvFetchAddressShopname = tvFetchAddressShopname;
    this.tvFetchDetailAddress = tvFetchDetailAddress;
    this.tvFetchDistance = tvFetchDistance;
    this.tvGrabTime = tvGrabTime;
    this.tvRemark = tvRemark;
    this.tvTaskDestAddressMobile = tvTaskDestAddressMobile;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskPrice = tvTaskPrice;
    this.tvUndealPrice = tvUndealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; prefer the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout parameters, and the inflater then returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // Attaching is done by hand instead; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup below sets id first and breaks out on null, skipping the return; falling out of
    // the block means some view was not found.
    missingId: {
      // Worked case: if btn_grab_order is found but iv_arrow_down is not, id holds
      // R.id.iv_arrow_down at the break, the exception names that entry, and the later ids are
      // never checked. findViewById also matches rootView itself and searches its descendants at
      // any depth.
      id = R.id.btn_grab_order;
      // The typed assignment casts the found view, so a view of another class under this id fails
      // with ClassCastException rather than taking the null path.
      TaskListTextView btnGrabOrder = rootView.findViewById(id);
      if (btnGrabOrder == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_task_dest;
      ImageView ivTaskDest = rootView.findViewById(id);
      if (ivTaskDest == null) {
        break missingId;
      }

      id = R.id.iv_task_fetch;
      ImageView ivTaskFetch = rootView.findViewById(id);
      if (ivTaskFetch == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.task_call;
      TaskListTextView taskCall = rootView.findViewById(id);
      if (taskCall == null) {
        break missingId;
      }

      id = R.id.task_countdown;
      TextView taskCountdown = rootView.findViewById(id);
      if (taskCountdown == null) {
        break missingId;
      }

      id = R.id.task_refuse;
      TaskListTextView taskRefuse = rootView.findViewById(id);
      if (taskRefuse == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = rootView.findViewById(id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_status2;
      TextView taskStatus2 = rootView.findViewById(id);
      if (taskStatus2 == null) {
        break missingId;
      }

      id = R.id.task_sure;
      TaskListTextView taskSure = rootView.findViewById(id);
      if (taskSure == null) {
        break missingId;
      }

      id = R.id.tv_dest_detail_address;
      TextView tvDestDetailAddress = rootView.findViewById(id);
      if (tvDestDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_dest_distance;
      BoldTextView tvDestDistance = rootView.findViewById(id);
      if (tvDestDistance == null) {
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

      id = R.id.tv_grab_time;
      BoldTextView tvGrabTime = rootView.findViewById(id);
      if (tvGrabTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_task_dest_address_mobile;
      TextView tvTaskDestAddressMobile = rootView.findViewById(id);
      if (tvTaskDestAddressMobile == null) {
        break missingId;
      }

      id = R.id.tv_task_no;
      TextView tvTaskNo = rootView.findViewById(id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      TextView tvTaskPrice = rootView.findViewById(id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      id = R.id.tv_undeal_price;
      TextView tvUndealPrice = rootView.findViewById(id);
      if (tvUndealPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ItemTaskBinding((ConstraintLayout) rootView, btnGrabOrder, ivArrowDown, ivTaskDest,
          ivTaskFetch, line1, taskCall, taskCountdown, taskRefuse, taskStatus, taskStatus2,
          taskSure, tvDestDetailAddress, tvDestDistance, tvFetchAddressShopname, tvFetchDetailAddress,
          tvFetchDistance, tvGrabTime, tvRemark, tvTaskDestAddressMobile, tvTaskNo, tvTaskPrice,
          tvUndealPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a null field; the string
    // and the block label can share the name missingId because labels have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
