/*
 * Binds the activity_withdraw_flow layout: bind resolves eleven child views by id under the root,
 * in the order of the fields, and passes them with the root to the private constructor. Both
 * inflate overloads inflate that layout and call bind on its root, so every instance holds
 * non-null references to all eleven views. Nothing here reads or changes the views; the class only
 * holds them with their types.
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

public final class ActivityWithdrawFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView hintDay;

  @NonNull
  public final TextView hintMoney;

  @NonNull
  public final TextView hintWechat;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityWithdrawFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull TextView hintDay, @NonNull TextView hintMoney, @NonNull TextView hintWechat,
      @NonNull ImageView img, @NonNull TextView line, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.btn = btn;
    this.hintDay = hintDay;
    this.hintMoney = hintMoney;
    this.hintWechat = hintWechat;
    this.img = img;
    this.line = line;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the XML layout params of the
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view; if the inflater
    // attached it, inflate would return parent instead, and bind would run on the wrong tree.
    View root = inflater.inflate(R.layout.activity_withdraw_flow, parent, false);
    // Attaching is done manually, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. For example, if btn through line resolve but tv is absent, the
    // break fires with id equal to R.id.tv, tv2 to tv6 are never searched, and the code after the
    // block reports tv.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.hint_day;
      TextView hintDay = rootView.findViewById(id);
      if (hintDay == null) {
        break missingId;
      }

      id = R.id.hint_money;
      TextView hintMoney = rootView.findViewById(id);
      if (hintMoney == null) {
        break missingId;
      }

      id = R.id.hint_wechat;
      TextView hintWechat = rootView.findViewById(id);
      if (hintWechat == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root itself is cast rather than looked up,
      // so it must be a ConstraintLayout.
      return new ActivityWithdrawFlowBinding((ConstraintLayout) rootView, btn, hintDay, hintMoney,
          hintWechat, img, line, tv, tv2, tv4, tv5, tv6);
    }
    // The resource name in package:type/entry form makes the failure message point at the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
