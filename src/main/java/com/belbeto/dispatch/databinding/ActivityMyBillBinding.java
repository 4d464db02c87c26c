/*
 * Binds the bill screen layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up ten required child views by id and
 * stores them, with the root, in one object whose fields are all final. Whether a caller inflates
 * a new tree or binds an existing one, an absent id ends in an exception naming that id, so an
 * instance never holds a null view.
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

public final class ActivityMyBillBinding implements ViewBinding {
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

  private ActivityMyBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnIncome,
      @NonNull TextView btnOutcome, @NonNull DrawableTextView date, @NonNull TextView line1,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tv10, @NonNull TextView tvIncome, @NonNull TextView tvOutcome,
      @NonNull View viewTopBg) {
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
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. Adding is left to the branch below so it happens at most
    // once.
    View root = inflater.inflate(R.layout.activity_my_bill, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Ids are checked in this fixed order and the first absent one wins. If both btn_income and
    // date are missing, the error names btn_income and date is never looked up.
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
      // Looked up as a plain View, so any view type under this id passes the check.
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityMyBillBinding((ConstraintLayout) rootView, btnIncome, btnOutcome, date,
          line1, recyclerView, swipeRefresh, tv10, tvIncome, tvOutcome, viewTopBg);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
