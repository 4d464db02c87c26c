/*
 * Connects the views of the frag_withdraw_by_wechat layout to typed fields, so callers reach them
 * without looking them up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a tree that is already inflated. It looks up each of
 * the twelve required children by id in a fixed order and returns a holder only when every one is
 * found; otherwise it throws and names the first missing id. The holder's fields never change
 * after construction, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.ruffian.library.widget.RTextView;

public final class FragWithdrawByWechatBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the root's type as callers see it is fixed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout topLy;

  @NonNull
  public final TextView tvErrorHints;

  @NonNull
  public final RTextView tvModify;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawTips;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragWithdrawByWechatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llErrorView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout topLy,
      @NonNull TextView tvErrorHints, @NonNull RTextView tvModify, @NonNull TextView tvMsg,
      @NonNull TextView tvRetry, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llErrorView = llErrorView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.topLy = topLy;
    this.tvErrorHints = tvErrorHints;
    this.tvModify = tvModify;
    this.tvMsg = tvMsg;
    this.tvRetry = tvRetry;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWithdrawTips = tvWithdrawTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawByWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawByWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching happens in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_withdraw_by_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragWithdrawByWechatBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it still holds the id of the lookup that
    // returned null.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor. findViewById searches rootView and its descendants. A view found with the wrong
    // class fails with ClassCastException at its assignment instead of taking this path.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llErrorView;
      LinearLayout llErrorView = rootView.findViewById(id);
      if (llErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_ly;
      ConstraintLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.tvErrorHints;
      TextView tvErrorHints = rootView.findViewById(id);
      if (tvErrorHints == null) {
        break missingId;
      }

      id = R.id.tvModify;
      RTextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTips;
      TextView tvWithdrawTips = rootView.findViewById(id);
      if (tvWithdrawTips == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragWithdrawByWechatBinding((RelativeLayout) rootView, ivIcon, llErrorView,
          recyclerView, swipeRefresh, topLy, tvErrorHints, tvModify, tvMsg, tvRetry, tvSubTitle,
          tvTitle, tvWithdrawTips);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a layout
    // without recycler_view fails with a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
