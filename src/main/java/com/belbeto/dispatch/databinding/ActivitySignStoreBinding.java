/*
 * Wraps the activity_sign_store layout and holds a typed, non-null reference to each of its
 * fourteen id-bearing views plus the ConstraintLayout root. Callers either pass an inflater to
 * inflate, which builds the layout and then hands its root to bind, or pass an existing root
 * straight to bind. bind looks up every view by id in a fixed order and builds an instance only
 * when all are present. Otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivitySignStoreBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, since the public fields cover only the
   * children looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final BoldTextView btvCityTitle;

  @NonNull
  public final DrawableTextView dtvChooseCity;

  @NonNull
  public final TextView dtvChooseCityTitle;

  @NonNull
  public final DrawableTextView dtvSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView line3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final DrawableTextView tvTips;

  @NonNull
  public final DrawableTextView tvTipsClose;

  @NonNull
  public final View viewDivider1;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivitySignStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView btnSelectAll, @NonNull BoldTextView btvCityTitle,
      @NonNull DrawableTextView dtvChooseCity, @NonNull TextView dtvChooseCityTitle,
      @NonNull DrawableTextView dtvSearch, @NonNull ImageView ivSearch, @NonNull TextView line3,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvHint, @NonNull DrawableTextView tvTips,
      @NonNull DrawableTextView tvTipsClose, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSelectAll = btnSelectAll;
    this.btvCityTitle = btvCityTitle;
    this.dtvChooseCity = dtvChooseCity;
    this.dtvChooseCityTitle = dtvChooseCityTitle;
    this.dtvSearch = dtvSearch;
    this.ivSearch = ivSearch;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.tvTipsClose = tvTipsClose;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root
    // keeps whatever the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses the parent to build layout params and
    // never attaches the view itself. Attaching is done in the next step, which fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_sign_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a layout with a missing view throws while its root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignStoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported. For example, if
    // both tv_hint and tv_tips are missing, the exception names tv_hint, because it is checked
    // first.
    missingId: {
      id = R.id.btn_commit;
      // findViewById searches the root and its descendants. The result is cast to the variable's
      // type on assignment, so a view of another class under this id throws ClassCastException.
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btv_city_title;
      BoldTextView btvCityTitle = rootView.findViewById(id);
      if (btvCityTitle == null) {
        break missingId;
      }

      id = R.id.dtv_choose_city;
      DrawableTextView dtvChooseCity = rootView.findViewById(id);
      if (dtvChooseCity == null) {
        break missingId;
      }

      id = R.id.dtv_choose_city_title;
      TextView dtvChooseCityTitle = rootView.findViewById(id);
      if (dtvChooseCityTitle == null) {
        break missingId;
      }

      id = R.id.dtv_search;
      DrawableTextView dtvSearch = rootView.findViewById(id);
      if (dtvSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line_3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      DrawableTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_close;
      DrawableTextView tvTipsClose = rootView.findViewById(id);
      if (tvTipsClose == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of any other class
      // throws ClassCastException here even when every child was found.
      return new ActivitySignStoreBinding((ConstraintLayout) rootView, btnCommit, btnSelectAll,
          btvCityTitle, dtvChooseCity, dtvChooseCityTitle, dtvSearch, ivSearch, line3, recyclerView,
          swipeRefresh, tvHint, tvTips, tvTipsClose, viewDivider1);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
