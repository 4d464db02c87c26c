/*
 * Wraps the activity_sign_store_search layout and holds typed references to its ten id-bearing
 * views and its ConstraintLayout root. It follows the same path as the sign-store binding: inflate
 * builds the layout without letting the inflater attach it, optionally adds it to a parent, and
 * then passes the root to bind. bind fills every field or throws before any instance exists.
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
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivitySignStoreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final BoldTextView btvCityTitle;

  @NonNull
  public final DrawableTextView dtvChooseCity;

  @NonNull
  public final TextView dtvChooseCityTitle;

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

  /**
   * Reached only from bind, after all ten lookups have succeeded, so no field of an instance is
   * ever null.
   */
  private ActivitySignStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull BoldTextView btvCityTitle,
      @NonNull DrawableTextView dtvChooseCity, @NonNull TextView dtvChooseCityTitle,
      @NonNull TextView line3, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvHint,
      @NonNull DrawableTextView tvTips, @NonNull DrawableTextView tvTipsClose) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btvCityTitle = btvCityTitle;
    this.dtvChooseCity = dtvChooseCity;
    this.dtvChooseCityTitle = dtvChooseCityTitle;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.tvTipsClose = tvTipsClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attachment is left to the
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was added, so a failed lookup throws after the view may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignStoreSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Checks stop at the first absent id. If line_3 and recycler_view are both missing, only
    // line_3 is reported, since it comes first.
    missingId: {
      id = R.id.btn_commit;
      // The found view is cast to TextView on assignment. A different view class under this id
      // throws ClassCastException instead of leaving the block.
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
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

      // Reached only when all ten lookups found a view. The root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivitySignStoreSearchBinding((ConstraintLayout) rootView, btnCommit,
          btvCityTitle, dtvChooseCity, dtvChooseCityTitle, line3, recyclerView, swipeRefresh,
          tvHint, tvTips, tvTipsClose);
    }
    // Resolves the numeric id kept from the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
