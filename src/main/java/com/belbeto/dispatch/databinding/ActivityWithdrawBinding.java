/*
 * Binds the activity_withdraw layout. bind looks up back, slideTabLayout and vp under the root and
 * the constructor stores them, and both inflate overloads delegate to bind. clParent needs no
 * lookup because it is the root itself, so the root ConstraintLayout can be reached both through
 * getRoot and through that field.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.NoScrollViewPager;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as rootView, exposed as a public typed field.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout clParent, @NonNull SlidingTabLayout slideTabLayout,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.back = back;
    this.clParent = clParent;
    this.slideTabLayout = slideTabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this step cannot break out;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after back, slideTabLayout and vp were all found; on a miss, id still holds
      // the failed id for the message below.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, back, clParent,
          slideTabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
