/*
 * Binds the frag_withdraw_by_shop layout, which holds two buttons, a bold title, two text lines, a
 * RecyclerView inside a SwipeRefreshLayout, a hint and an included account item. inflate inflates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order. The
 * included item is bound through ItemWithdrawAccountBinding.bind and stored as a nested binding,
 * not as a view. The binding is created only after every lookup, including the nested bind, has
 * succeeded.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class FragWithdrawByShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final BoldTextView btvWithdrawTitle;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding for the included layout, so its child views are reached as topLy fields; its
   * getRoot is the view whose id is top_ly.
   */
  @NonNull
  public final ItemWithdrawAccountBinding topLy;

  @NonNull
  public final TextView tvHint;

  private FragWithdrawByShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSelectAll, @NonNull TextView btnWithdraw,
      @NonNull BoldTextView btvWithdrawTitle, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ItemWithdrawAccountBinding topLy, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.btnWithdraw = btnWithdraw;
    this.btvWithdrawTitle = btvWithdrawTitle;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.topLy = topLy;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawByShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawByShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the same root can be passed to bind whether or not it
    // was added to parent; true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_withdraw_by_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawByShopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_select_all;
      TextView btnSelectAll = (TextView) rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = (TextView) rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.btv_withdraw_title;
      BoldTextView btvWithdrawTitle = (BoldTextView) rootView.findViewById(id);
      if (btvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = (TextView) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      TextView line3 = (TextView) rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_ly;
      // Kept as a plain View with no cast, because its type is fixed by the included layout; only
      // a null result is checked here.
      View topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method before tv_hint is checked, so
      // an error inside the included item is reported ahead of a missing tv_hint.
      ItemWithdrawAccountBinding binding_topLy = ItemWithdrawAccountBinding.bind(topLy);

      // id is reassigned after the nested bind, so a missing tv_hint is reported by its own
      // resource name rather than as top_ly.
      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragWithdrawByShopBinding((ConstraintLayout) rootView, btnSelectAll, btnWithdraw,
          btvWithdrawTitle, line2, line3, recyclerView, swipeRefresh, binding_topLy, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
