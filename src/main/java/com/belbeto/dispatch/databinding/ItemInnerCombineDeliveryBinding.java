/*
 * Binds the item_inner_combine_delivery layout and exposes five views as final fields.
 * ItemCombineTaskBinding.bind calls bind here on its destLayout subtree, so these ids must exist
 * inside that subtree when it is used that way. bind can also run on a tree built by either
 * inflate overload. It checks the ids one by one and throws a NullPointerException naming the
 * first one missing.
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

public final class ItemInnerCombineDeliveryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when used as a nested binding this is the destLayout view of the
   * outer layout, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivdestDaoHang;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvDestDetailAddress;

  @NonNull
  public final BoldTextView tvDestDistance;

  @NonNull
  public final TextView tvTaskDestAddressMobile;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemInnerCombineDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivdestDaoHang, @NonNull TextView tvDeliveryLabel,
      @NonNull TextView tvDestDetailAddress, @NonNull BoldTextView tvDestDistance,
      @NonNull TextView tvTaskDestAddressMobile) {
    this.rootView = rootView;
    this.ivdestDaoHang = ivdestDaoHang;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDestDetailAddress = tvDestDetailAddress;
    this.tvDestDistance = tvDestDistance;
    this.tvTaskDestAddressMobile = tvTaskDestAddressMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerCombineDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerCombineDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without attaching; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_inner_combine_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerCombineDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order here fixes which id the error names: with tv_dest_distance and
    // tv_task_dest_address_mobile both absent, tv_dest_distance is reported.
    missingId: {
      id = R.id.ivdestDaoHang;
      ImageView ivdestDaoHang = rootView.findViewById(id);
      if (ivdestDaoHang == null) {
        break missingId;
      }

      id = R.id.tvDeliveryLabel;
      TextView tvDeliveryLabel = rootView.findViewById(id);
      if (tvDeliveryLabel == null) {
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

      id = R.id.tv_task_dest_address_mobile;
      TextView tvTaskDestAddressMobile = rootView.findViewById(id);
      if (tvTaskDestAddressMobile == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a nested destLayout of another type
      // throws ClassCastException here, which propagates out of the outer bind.
      return new ItemInnerCombineDeliveryBinding((ConstraintLayout) rootView, ivdestDaoHang,
          tvDeliveryLabel, tvDestDetailAddress, tvDestDistance, tvTaskDestAddressMobile);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
