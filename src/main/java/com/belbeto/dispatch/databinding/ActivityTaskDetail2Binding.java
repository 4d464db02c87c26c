/*
 * Gives typed access to the forty-four child views of the activity_task_detail2 layout, whose root
 * is a CoordinatorLayout. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up every id in a fixed order and returns a new instance only when all are found; otherwise
 * it throws, naming the first missing id. Two ids, destLayout and expandLayout, are not kept as
 * views. Each is handed to its own binding class, and that result becomes the field. Every field
 * is final and set once, only through the private constructor that bind calls.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.view.widget.AddressContainerLayout;
import com.belbeto.dispatch.view.BgTextView;
import com.belbeto.dispatch.view.HeightNestedView;
import com.belbeto.dispatch.view.MyMapView;
import com.belbeto.dispatch.view.TaskDetailTextView;
import com.belbeto.dispatch.view.UnderLineTextView;

public final class ActivityTaskDetail2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with its own view class rather than TextView. findViewById is generic, so bind's
   * assignment casts the result, and a view of another class under btn_center throws
   * ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public final TaskDetailTextView btnCenter;

  @NonNull
  public final TaskDetailTextView btnLeft;

  @NonNull
  public final TaskDetailTextView btnRight;

  @NonNull
  public final AddressContainerLayout centerShopsLayout;

  /**
   * Holds the binding object that bind builds from the destLayout view, not the view itself, so
   * code working with that part of the screen goes through this object.
   */
  @NonNull
  public final ItemInnerCombineDeliveryBinding destLayout;

  /**
   * Like destLayout, this holds the result of ItemInnerCombineExpandBinding.bind applied to the
   * expandLayout view.
   */
  @NonNull
  public final ItemInnerCombineExpandBinding expandLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAssignAgain;

  @NonNull
  public final ImageView ivDialCustomerService;

  /**
   * Each line field is typed TextView. The views under those ids must be TextView or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView line55;

  @NonNull
  public final TextView line7;

  @NonNull
  public final TextView line8;

  @NonNull
  public final AddressContainerLayout llIncomeDetail;

  @NonNull
  public final MyMapView map;

  @NonNull
  public final HeightNestedView nestedView;

  /**
   * bind only finds this RecyclerView and assigns nothing to it, so any adapter or layout manager
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerShopProduct;

  @NonNull
  public final TextView taskDetail;

  @NonNull
  public final TextView taskPrice;

  @NonNull
  public final TextView taskPrice2;

  @NonNull
  public final TaskDetailTextView taskRefuse;

  @NonNull
  public final TextView taskSn;

  @NonNull
  public final BgTextView taskStatus;

  @NonNull
  public final BgTextView taskStatus2;

  @NonNull
  public final TextView taskTimePay;

  @NonNull
  public final RelativeLayout topHold;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final UnderLineTextView tvCopyOrderSn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpTime;

  @NonNull
  public final TextView tvFinishState;

  @NonNull
  public final TextView tvHebingSong;

  @NonNull
  public final TextView tvIncomeLabel;

  @NonNull
  public final TextView tvJiedanCircle;

  @NonNull
  public final TextView tvQuhuoCircle;

  @NonNull
  public final TextView tvSongDaLabel;

  @NonNull
  public final TextView tvSongdaCircle;

  @NonNull
  public final TextView tvTaskPayTime;

  @NonNull
  public final TextView tvTaskSn;

  private ActivityTaskDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TaskDetailTextView btnCenter, @NonNull TaskDetailTextView btnLeft,
      @NonNull TaskDetailTextView btnRight, @NonNull AddressContainerLayout centerShopsLayout,
      @NonNull ItemInnerCombineDeliveryBinding destLayout,
      @NonNull ItemInnerCombineExpandBinding expandLayout, @NonNull ImageView img,
      @NonNull ImageView ivAssignAgain, @NonNull ImageView ivDialCustomerService,
      @NonNull TextView line, @NonNull TextView line1, @NonNull TextView line3,
      @NonNull TextView line4, @NonNull TextView line5, @NonNull TextView line55,
      @NonNull TextView line7, @NonNull TextView line8,
      @NonNull AddressContainerLayout llIncomeDetail, @NonNull MyMapView map,
      @NonNull HeightNestedView nestedView, @NonNull RecyclerView recyclerShopProduct,
      @NonNull TextView taskDetail, @NonNull TextView taskPrice, @NonNull TextView taskPrice2,
      @NonNull TaskDetailTextView taskRefuse, @NonNull TextView taskSn,
      @NonNull BgTextView taskStatus, @NonNull BgTextView taskStatus2,
      @NonNull TextView taskTimePay, @NonNull RelativeLayout topHold, @NonNull TextView tvAssign,
      @NonNull UnderLineTextView tvCopyOrderSn, @NonNull TextView tvCountdown,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvExpTime,
      @NonNull TextView tvFinishState, @NonNull TextView tvHebingSong,
      @NonNull TextView tvIncomeLabel, @NonNull TextView tvJiedanCircle,
      @NonNull TextView tvQuhuoCircle, @NonNull TextView tvSongDaLabel,
      @NonNull TextView tvSongdaCircle, @NonNull TextView tvTaskPayTime,
      @NonNull TextView tvTaskSn) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.centerShopsLayout = centerShopsLayout;
    this.destLayout = destLayout;
    this.expandLayout = expandLayout;
    this.img = img;
    this.ivAssignAgain = ivAssignAgain;
    this.ivDialCustomerService = ivDialCustomerService;
    this.line = line;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line55 = line55;
    this.line7 = line7;
    this.line8 = line8;
    this.llIncomeDetail = llIncomeDetail;
    this.map = map;
    this.nestedView = nestedView;
    this.recyclerShopProduct = recyclerShopProduct;
    this.taskDetail = taskDetail;
    this.taskPrice = taskPrice;
    this.taskPrice2 = taskPrice2;
    this.taskRefuse = taskRefuse;
    this.taskSn = taskSn;
    this.taskStatus = taskStatus;
    this.taskStatus2 = taskStatus2;
    this.taskTimePay = taskTimePay;
    this.topHold = topHold;
    this.tvAssign = tvAssign;
    this.tvCopyOrderSn = tvCopyOrderSn;
    this.tvCountdown = tvCountdown;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpTime = tvExpTime;
    this.tvFinishState = tvFinishState;
    this.tvHebingSong = tvHebingSong;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvJiedanCircle = tvJiedanCircle;
    this.tvQuhuoCircle = tvQuhuoCircle;
    this.tvSongDaLabel = tvSongDaLabel;
    this.tvSongdaCircle = tvSongdaCircle;
    this.tvTaskPayTime = tvTaskPayTime;
    this.tvTaskSn = tvTaskSn;
  }

  /**
   * Returns the same CoordinatorLayout passed to bind: the root of the inflated tree and, when
   * attached, the child added to the parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller places getRoot itself.
   */
  @NonNull
  public static ActivityTaskDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attaching makes the inflater return the layout's own root
    // rather than the parent. bind needs that root for its CoordinatorLayout cast, and the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_task_detail2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. Because attaching happens before bind, a
      // missing view still leaves the root added to the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks follow field order and stop at the first failure: if both line3 and map were missing,
    // line3 is checked first, so the message names line3 and map is never looked up.
    missingId: {
      id = R.id.btn_center;
      TaskDetailTextView btnCenter = rootView.findViewById(id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TaskDetailTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TaskDetailTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.centerShopsLayout;
      AddressContainerLayout centerShopsLayout = rootView.findViewById(id);
      if (centerShopsLayout == null) {
        break missingId;
      }

      id = R.id.destLayout;
      // Looked up as a plain View because only its binding object is kept. The null check still
      // sends a missing destLayout through the missing-id message below.
      View destLayout = rootView.findViewById(id);
      if (destLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as destLayout is found and before expandLayout is checked.
      // Anything it throws leaves this method directly, without the missing-id message, since only
      // a break reaches that code.
      ItemInnerCombineDeliveryBinding binddestLayout = ItemInnerCombineDeliveryBinding.bind(destLayout);

      id = R.id.expandLayout;
      View expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }
      // The found expandLayout view is passed to its binding class, and only the result goes to
      // the constructor.
      ItemInnerCombineExpandBinding bindexpandLayout = ItemInnerCombineExpandBinding.bind(expandLayout);

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAssignAgain;
      ImageView ivAssignAgain = rootView.findViewById(id);
      if (ivAssignAgain == null) {
        break missingId;
      }

      id = R.id.iv_dial_customer_service;
      ImageView ivDialCustomerService = rootView.findViewById(id);
      if (ivDialCustomerService == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line55;
      TextView line55 = rootView.findViewById(id);
      if (line55 == null) {
        break missingId;
      }

      id = R.id.line7;
      TextView line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      TextView line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.llIncomeDetail;
      AddressContainerLayout llIncomeDetail = rootView.findViewById(id);
      if (llIncomeDetail == null) {
        break missingId;
      }

      id = R.id.map;
      MyMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nestedView;
      HeightNestedView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.recyclerShopProduct;
      RecyclerView recyclerShopProduct = rootView.findViewById(id);
      if (recyclerShopProduct == null) {
        break missingId;
      }

      id = R.id.task_detail;
      TextView taskDetail = rootView.findViewById(id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.task_price;
      TextView taskPrice = rootView.findViewById(id);
      if (taskPrice == null) {
        break missingId;
      }

      id = R.id.task_price2;
      TextView taskPrice2 = rootView.findViewById(id);
      if (taskPrice2 == null) {
        break missingId;
      }

      id = R.id.task_refuse;
      TaskDetailTextView taskRefuse = rootView.findViewById(id);
      if (taskRefuse == null) {
        break missingId;
      }

      id = R.id.task_sn;
      TextView taskSn = rootView.findViewById(id);
      if (taskSn == null) {
        break missingId;
      }

      id = R.id.task_status;
      BgTextView taskStatus = rootView.findViewById(id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_status2;
      BgTextView taskStatus2 = rootView.findViewById(id);
      if (taskStatus2 == null) {
        break missingId;
      }

      id = R.id.task_time_pay;
      TextView taskTimePay = rootView.findViewById(id);
      if (taskTimePay == null) {
        break missingId;
      }

      id = R.id.top_hold;
      RelativeLayout topHold = rootView.findViewById(id);
      if (topHold == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      TextView tvAssign = rootView.findViewById(id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderSn;
      UnderLineTextView tvCopyOrderSn = rootView.findViewById(id);
      if (tvCopyOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvExpTime;
      TextView tvExpTime = rootView.findViewById(id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_state;
      TextView tvFinishState = rootView.findViewById(id);
      if (tvFinishState == null) {
        break missingId;
      }

      id = R.id.tvHebingSong;
      TextView tvHebingSong = rootView.findViewById(id);
      if (tvHebingSong == null) {
        break missingId;
      }

      id = R.id.tvIncomeLabel;
      TextView tvIncomeLabel = rootView.findViewById(id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tvJiedanCircle;
      TextView tvJiedanCircle = rootView.findViewById(id);
      if (tvJiedanCircle == null) {
        break missingId;
      }

      id = R.id.tvQuhuoCircle;
      TextView tvQuhuoCircle = rootView.findViewById(id);
      if (tvQuhuoCircle == null) {
        break missingId;
      }

      id = R.id.tvSongDaLabel;
      TextView tvSongDaLabel = rootView.findViewById(id);
      if (tvSongDaLabel == null) {
        break missingId;
      }

      id = R.id.tvSongdaCircle;
      TextView tvSongdaCircle = rootView.findViewById(id);
      if (tvSongdaCircle == null) {
        break missingId;
      }

      id = R.id.tv_task_pay_time;
      TextView tvTaskPayTime = rootView.findViewById(id);
      if (tvTaskPayTime == null) {
        break missingId;
      }

      id = R.id.tv_task_sn;
      TextView tvTaskSn = rootView.findViewById(id);
      if (tvTaskSn == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // CoordinatorLayout, otherwise ClassCastException is thrown here. binddestLayout and
      // bindexpandLayout fill the destLayout and expandLayout slots.
      return new ActivityTaskDetail2Binding((CoordinatorLayout) rootView, btnCenter, btnLeft,
          btnRight, centerShopsLayout, binddestLayout, bindexpandLayout, img, ivAssignAgain,
          ivDialCustomerService, line, line1, line3, line4, line5, line55, line7, line8,
          llIncomeDetail, map, nestedView, recyclerShopProduct, taskDetail, taskPrice, taskPrice2,
          taskRefuse, taskSn, taskStatus, taskStatus2, taskTimePay, topHold, tvAssign, tvCopyOrderSn,
          tvCountdown, tvDeliveryTime, tvExpTime, tvFinishState, tvHebingSong, tvIncomeLabel,
          tvJiedanCircle, tvQuhuoCircle, tvSongDaLabel, tvSongdaCircle, tvTaskPayTime, tvTaskSn);
    }
    // id still holds the value set just before the failed lookup, so getResourceName names exactly
    // that view in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind's result, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
