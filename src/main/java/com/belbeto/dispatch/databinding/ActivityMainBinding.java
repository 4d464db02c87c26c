/*
 * Binds the main screen's layout: an app bar, a status text with its action view, a tab layout and
 * a ViewPager2. inflate builds the tree from R.layout.activity_main and hands the root to bind.
 * bind checks the five IDs in order and builds the binding only when all of them are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.MainTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under bar must be an AppBarLayout or a subclass of it, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final TextView btnUserStatusOpr;

  @NonNull
  public final MainTabLayout tabLayout;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; callers get instances only through inflate or bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout bar,
      @NonNull TextView btnUserStatusOpr, @NonNull MainTabLayout tabLayout,
      @NonNull TextView tvUserStatus, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnUserStatusOpr = btnUserStatusOpr;
    this.tabLayout = tabLayout;
    this.tvUserStatus = tvUserStatus;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the new root. With attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the exception.
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_user_status_opr;
      TextView btnUserStatusOpr = rootView.findViewById(id);
      if (btnUserStatusOpr == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MainTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = rootView.findViewById(id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bar, btnUserStatusOpr, tabLayout,
          tvUserStatus, viewPager2);
    }
    // id names the first missing view because it is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
