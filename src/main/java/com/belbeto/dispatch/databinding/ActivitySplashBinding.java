/*
 * Wraps the activity_splash layout, exposing its skip button, empty-state view and two images
 * alongside the ConstraintLayout root. inflate creates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind resolves the four ids in order and throws on the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.TaskEmptyView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TaskEmptyView emptyView;

  @NonNull
  public final ImageView ivSplashImage;

  @NonNull
  public final ImageView ivSplashLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull TaskEmptyView emptyView, @NonNull ImageView ivSplashImage,
      @NonNull ImageView ivSplashLogo) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.emptyView = emptyView;
    this.ivSplashImage = ivSplashImage;
    this.ivSplashLogo = ivSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent only supplies layout
    // params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // There are four lookups, and whichever fails first decides the reported id. With both image
    // views absent, iv_splash_image is named.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Assignment casts the result to TaskEmptyView, so a view of another class at empty_view
      // throws ClassCastException.
      TaskEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_splash_image;
      ImageView ivSplashImage = rootView.findViewById(id);
      if (ivSplashImage == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = rootView.findViewById(id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the bound view is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnSkip, emptyView,
          ivSplashImage, ivSplashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
