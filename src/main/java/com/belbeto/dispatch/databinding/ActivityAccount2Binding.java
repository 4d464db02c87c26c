/*
 * Wraps the activity_account2 layout: an app bar with a collapsing toolbar, a swipe-refresh
 * container, a recycler view and many text views, all under a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind. bind finds each of the 24 required views by ID in
 * a fixed order. It either builds a binding with every final field set or throws a
 * NullPointerException naming the first absent ID.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belbeto.dispatch.R;

public final class ActivityAccount2Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as a ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind, so if it is absent no other ID is checked.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView bg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView line;

  /**
   * Holds the view with ID line_1, not line1.
   */
  @NonNull
  public final TextView line1;

  /**
   * Holds the view with ID line2. The similar ID line_2 goes to line21, so these two fields are
   * different views.
   */
  @NonNull
  public final TextView line2;

  /**
   * Holds the view with ID line_2. It is kept apart from line2 by the extra digit in the field
   * name.
   */
  @NonNull
  public final TextView line21;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * bind sets no adapter or listener, so the owner of the binding must configure this list after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView toolBack;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvDrawed;

  @NonNull
  public final TextView tvDrawedTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTotalProfitTitle;

  @NonNull
  public final TextView tvWithdrawAvailable;

  @NonNull
  public final TextView tvWithdrawAvailableTitle;

  @NonNull
  public final TextView tvWithdrawIng;

  @NonNull
  public final TextView tvWithdrawIngTitle;

  /**
   * Private, so a binding is only built by bind after every lookup has succeeded. Parameters
   * follow the order in which the lookups run.
   */
  private ActivityAccount2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView bg,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView line,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line21,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView toolBack, @NonNull TextView tv9,
      @NonNull TextView tvContactService, @NonNull TextView tvDrawed,
      @NonNull TextView tvDrawedTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalProfit,
      @NonNull TextView tvTotalProfitTitle, @NonNull TextView tvWithdrawAvailable,
      @NonNull TextView tvWithdrawAvailableTitle, @NonNull TextView tvWithdrawIng,
      @NonNull TextView tvWithdrawIngTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bg = bg;
    this.collapsingToolbar = collapsingToolbar;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line21 = line21;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolBack = toolBack;
    this.tv9 = tv9;
    this.tvContactService = tvContactService;
    this.tvDrawed = tvDrawed;
    this.tvDrawedTitle = tvDrawedTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTotalProfitTitle = tvTotalProfitTitle;
    this.tvWithdrawAvailable = tvWithdrawAvailable;
    this.tvWithdrawAvailableTitle = tvWithdrawAvailableTitle;
    this.tvWithdrawIng = tvWithdrawIng;
    this.tvWithdrawIngTitle = tvWithdrawIngTitle;
  }

  /**
   * Returns the root stored at bind time, which is the view to show or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView. A true flag with a null parent throws a
    // NullPointerException here.
    View root = inflater.inflate(R.layout.activity_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView holds all 24 views. The result never has a null field. A layout edit that
   * drops or renames one of these IDs fails here at run time, and the message names that ID.
   */
  @NonNull
  public static ActivityAccount2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found. The first absent ID in order wins: if both appbar_layout and tv_tips are gone, the
    // message names appbar_layout.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // Distinct from R.id.line2 above, and the layout must contain both.
      id = R.id.line_2;
      TextView line21 = rootView.findViewById(id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so swipe_refresh may sit at any depth below the
      // root, not only as a direct child.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_back;
      TextView toolBack = rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_drawed;
      TextView tvDrawed = rootView.findViewById(id);
      if (tvDrawed == null) {
        break missingId;
      }

      id = R.id.tv_drawed_title;
      TextView tvDrawedTitle = rootView.findViewById(id);
      if (tvDrawedTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      TextView tvTotalProfit = rootView.findViewById(id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_profit_title;
      TextView tvTotalProfitTitle = rootView.findViewById(id);
      if (tvTotalProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_available;
      TextView tvWithdrawAvailable = rootView.findViewById(id);
      if (tvWithdrawAvailable == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_available_title;
      TextView tvWithdrawAvailableTitle = rootView.findViewById(id);
      if (tvWithdrawAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ing;
      TextView tvWithdrawIng = rootView.findViewById(id);
      if (tvWithdrawIng == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ing_title;
      TextView tvWithdrawIngTitle = rootView.findViewById(id);
      if (tvWithdrawIngTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order.
      return new ActivityAccount2Binding((ConstraintLayout) rootView, appbarLayout, bg,
          collapsingToolbar, line, line1, line2, line21, llTitle, recyclerView, swipeRefresh,
          toolBack, tv9, tvContactService, tvDrawed, tvDrawedTitle, tvSubTitle, tvTips, tvTitle,
          tvTotalProfit, tvTotalProfitTitle, tvWithdrawAvailable, tvWithdrawAvailableTitle,
          tvWithdrawIng, tvWithdrawIngTitle);
    }
    // Reached only by a break. The resource name of the failed ID forms the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
