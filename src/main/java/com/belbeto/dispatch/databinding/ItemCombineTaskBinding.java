/*
 * Holds typed references to the views of the item_combine_task layout, so callers reach them as
 * fields instead of looking up ids again. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required id under the root, wraps the destLayout and expandLayout
 * subtrees in their own binding objects, and passes everything to the private constructor. A
 * lookup that returns null ends binding with an exception naming that id, so a returned instance
 * has every field set.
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
import com.belbeto.dispatch.module.task.view.widget.AddressContainerLayout;
import com.belbeto.dispatch.view.BoldTextView;
import com.belbeto.dispatch.view.PriceTextView;
import com.belbeto.dispatch.view.TaskMergeTextView;

public final class ItemCombineTaskBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskMergeTextView btnGrabOrder;

  @NonNull
  public final AddressContainerLayout centerRecycler;

  /**
   * Nested binding over the destLayout subtree, built by ItemInnerCombineDeliveryBinding.bind;
   * that subtree's children are reached through this object, not as fields here.
   */
  @NonNull
  public final ItemInnerCombineDeliveryBinding destLayout;

  /**
   * Nested binding over the expandLayout subtree, built by ItemInnerCombineExpandBinding.bind,
   * which requires tv_expand inside it.
   */
  @NonNull
  public final ItemInnerCombineExpandBinding expandLayout;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TaskMergeTextView taskCall;

  @NonNull
  public final TextView taskCountdown;

  @NonNull
  public final TaskMergeTextView taskRefuse;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskStatus2;

  @NonNull
  public final TaskMergeTextView taskSure;

  @NonNull
  public final BoldTextView tvGrabTime;

  @NonNull
  public final TextView tvHebingSong;

  @NonNull
  public final PriceTextView tvTaskPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCombineTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskMergeTextView btnGrabOrder, @NonNull AddressContainerLayout centerRecycler,
      @NonNull ItemInnerCombineDeliveryBinding destLayout,
      @NonNull ItemInnerCombineExpandBinding expandLayout, @NonNull TextView line1,
      @NonNull TaskMergeTextView taskCall, @NonNull TextView taskCountdown,
      @NonNull TaskMergeTextView taskRefuse, @NonNull TextView taskStatus,
      @NonNull TextView taskStatus2, @NonNull TaskMergeTextView taskSure,
      @NonNull BoldTextView tvGrabTime, @NonNull TextView tvHebingSong,
      @NonNull PriceTextView tvTaskPrice) {
    this.rootView = rootView;
    this.btnGrabOrder = btnGrabOrder;
    this.centerRecycler = centerRecycler;
    this.destLayout = destLayout;
    this.expandLayout = expandLayout;
    this.line1 = line1;
    this.taskCall = taskCall;
    this.taskCountdown = taskCountdown;
    this.taskRefuse = taskRefuse;
    this.taskStatus = taskStatus;
    this.taskStatus2 = taskStatus2;
    this.taskSure = taskSure;
    this.tvGrabTime = tvGrabTime;
    this.tvHebingSong = tvHebingSong;
    this.tvTaskPrice = tvTaskPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout params declared on the root element are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static ItemCombineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent and leaves
    // attaching to the check below; parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_combine_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are read in a fixed order and the exception names the first one absent; if both task_call
   * and task_sure are missing, for example, the message cites task_call because it is checked
   * earlier.
   */
  @NonNull
  public static ItemCombineTaskBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_grab_order;
      TaskMergeTextView btnGrabOrder = rootView.findViewById(id);
      if (btnGrabOrder == null) {
        break missingId;
      }

      id = R.id.centerRecycler;
      AddressContainerLayout centerRecycler = rootView.findViewById(id);
      if (centerRecycler == null) {
        break missingId;
      }

      id = R.id.destLayout;
      // Found as a plain View and then wrapped, so the nested binding decides which of its
      // children are required.
      View destLayout = rootView.findViewById(id);
      if (destLayout == null) {
        break missingId;
      }
      // The nested bind throws on its own missing ids, so a fault inside destLayout stops binding
      // here before expandLayout or any later id is checked.
      ItemInnerCombineDeliveryBinding binding_destLayout = ItemInnerCombineDeliveryBinding.bind(destLayout);

      id = R.id.expandLayout;
      View expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }
      ItemInnerCombineExpandBinding binding_expandLayout = ItemInnerCombineExpandBinding.bind(expandLayout);

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.task_call;
      TaskMergeTextView taskCall = rootView.findViewById(id);
      if (taskCall == null) {
        break missingId;
      }

      id = R.id.task_countdown;
      TextView taskCountdown = rootView.findViewById(id);
      if (taskCountdown == null) {
        break missingId;
      }

      id = R.id.task_refuse;
      TaskMergeTextView taskRefuse = rootView.findViewById(id);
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
      TaskMergeTextView taskSure = rootView.findViewById(id);
      if (taskSure == null) {
        break missingId;
      }

      id = R.id.tv_grab_time;
      BoldTextView tvGrabTime = rootView.findViewById(id);
      if (tvGrabTime == null) {
        break missingId;
      }

      id = R.id.tvHebingSong;
      TextView tvHebingSong = rootView.findViewById(id);
      if (tvHebingSong == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      PriceTextView tvTaskPrice = rootView.findViewById(id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemCombineTaskBinding((ConstraintLayout) rootView, btnGrabOrder, centerRecycler,
          binding_destLayout, binding_expandLayout, line1, taskCall, taskCountdown, taskRefuse,
          taskStatus, taskStatus2, taskSure, tvGrabTime, tvHebingSong, tvTaskPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
