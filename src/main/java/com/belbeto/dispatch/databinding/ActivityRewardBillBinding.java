/*
 * Binds the reward bill screen layout to typed references: the income and outcome buttons and
 * totals, the date selector, the list with its pull-to-refresh container, and a top background
 * view. inflate turns the layout resource into a tree and passes the root to bind. bind resolves
 * ten child ids in order and places them, with the root, in final fields. Any absent id stops
 * construction and throws with that id's name, so a returned instance has every reference
 * non-null.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivityRewardBillBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so the screen is added or set as content through this one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIncome;

  @NonNull
  public final TextView btnOutcome;

  @NonNull
  public final DrawableTextView date;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tv10;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOutcome;

  @NonNull
  public final View viewTopBg;

  private ActivityRewardBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIncome, @NonNull TextView btnOutcome, @NonNull DrawableTextView date,
      @NonNull TextView line1, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout tv10,
      @NonNull TextView tvIncome, @NonNull TextView tvOutcome, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnIncome = btnIncome;
    this.btnOutcome = btnOutcome;
    this.date = date;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tv10 = tv10;
    this.tvIncome = tvIncome;
    this.tvOutcome = tvOutcome;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater only uses parent for layout params. The
    // branch below performs the actual add.
    View root = inflater.inflate(R.layout.activity_reward_bill, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, and requires parent to be non-null, else addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBillBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // The first missing id in this sequence ends the block. With tv_income and view_top_bg both
    // absent, the error reports tv_income, since view_top_bg is never reached.
    missingId: {
      id = R.id.btn_income;
      TextView btnIncome = rootView.findViewById(id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btn_outcome;
      TextView btnOutcome = rootView.findViewById(id);
      if (btnOutcome == null) {
        break missingId;
      }

      id = R.id.date;
      DrawableTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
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

      id = R.id.tv10;
      LinearLayout tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_outcome;
      TextView tvOutcome = rootView.findViewById(id);
      if (tvOutcome == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      // Typed as View, so any view class under view_top_bg satisfies the lookup.
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Otherwise the cast throws ClassCastException
      // after every lookup has passed.
      return new ActivityRewardBillBinding((ConstraintLayout) rootView, btnIncome, btnOutcome,
          date, line1, recyclerView, swipeRefresh, tv10, tvIncome, tvOutcome, viewTopBg);
    }
    // Reached only by a break, so id is the missing view's id. getResourceName supplies its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
