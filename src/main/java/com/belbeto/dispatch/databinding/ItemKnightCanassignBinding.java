/*
 * Holds typed references to the views of the item_knight_canassign layout: three ImageViews and
 * two TextViews under a ConstraintLayout root. bind looks up each id in order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind.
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

/**
 * Fields are final and assigned once, so the binding is fixed to one view tree.
 */
public final class ItemKnightCanassignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView ivSettled;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvdoingOrderNum;

  private ItemKnightCanassignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headView, @NonNull ImageView ivSettled, @NonNull ImageView selected,
      @NonNull TextView tvUserName, @NonNull TextView tvdoingOrderNum) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivSettled = ivSettled;
    this.selected = selected;
    this.tvUserName = tvUserName;
    this.tvdoingOrderNum = tvdoingOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and so no container-derived layout params.
   */
  @NonNull
  public static ItemKnightCanassignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. A non-null parent still supplies layout params, and
   * attachToParent true requires that parent, since addView is called on it.
   */
  @NonNull
  public static ItemKnightCanassignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knight_canassign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked as headView, ivSettled, selected, tvUserName, tvdoingOrderNum. For
   * example, a layout lacking selected stops with id set to R.id.selected, and the two text views
   * are never looked up. The root is cast to ConstraintLayout only at the return, after all
   * lookups.
   */
  @NonNull
  public static ItemKnightCanassignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.headView;
      ImageView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivSettled;
      ImageView ivSettled = rootView.findViewById(id);
      if (ivSettled == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvdoingOrderNum;
      TextView tvdoingOrderNum = rootView.findViewById(id);
      if (tvdoingOrderNum == null) {
        break missingId;
      }

      return new ItemKnightCanassignBinding((ConstraintLayout) rootView, headView, ivSettled,
          selected, tvUserName, tvdoingOrderNum);
    }
    // id is the last value assigned, which belongs to the lookup that returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
