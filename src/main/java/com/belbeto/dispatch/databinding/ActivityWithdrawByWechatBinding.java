/*
 * Binds the activity_withdraw_by_wechat layout: it looks up child views by id under the root and
 * stores them in final fields through the private constructor. One child, top_ly, is an included
 * layout. bind finds its root view and passes it to LayoutWithdrawWechatBinding.bind, then stores
 * the nested binding instead of the view. Both inflate overloads end in bind, and a view missing
 * from this layout's lookups stops construction with an exception that names it.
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
import com.belbeto.dispatch.view.PriceEditText;

public final class ActivityWithdrawByWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final PriceEditText edtMoney;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  /**
   * A nested binding object rather than a View; its own fields give typed access to the views
   * inside the included layout.
   */
  @NonNull
  public final LayoutWithdrawWechatBinding topLy;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  private ActivityWithdrawByWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn, @NonNull PriceEditText edtMoney, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull LayoutWithdrawWechatBinding topLy, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tvBtnAll, @NonNull TextView tvHint,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.edtMoney = edtMoney;
    this.line2 = line2;
    this.line3 = line3;
    this.topLy = topLy;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvBtnAll = tvBtnAll;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawByWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawByWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params; a non-null parent is
    // required when attachToParent is true, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.activity_withdraw_by_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawByWechatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // Typed as the app's PriceEditText, so the view with this id must be that class or a
      // subclass, or the assignment from findViewById throws ClassCastException.
      id = R.id.edt_money;
      PriceEditText edtMoney = rootView.findViewById(id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.top_ly;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the included layout's own binding runs before tv,
      // tv2 and the later views are searched.
      LayoutWithdrawWechatBinding binding_topLy = LayoutWithdrawWechatBinding.bind(topLy);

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

      id = R.id.tv_btn_all;
      TextView tvBtnAll = rootView.findViewById(id);
      if (tvBtnAll == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityWithdrawByWechatBinding((ConstraintLayout) rootView, btn, edtMoney, line2,
          line3, binding_topLy, tv, tv2, tvBtnAll, tvHint, tvTips);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
