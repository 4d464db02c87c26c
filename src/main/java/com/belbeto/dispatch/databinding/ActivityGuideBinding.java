/*
 * Holds typed references to the two ImageView children of the activity_guide layout and its
 * ConstraintLayout root. inflate creates the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds both views by id and returns a binding only when both are
 * present; otherwise it throws naming the missing id.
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

import com.belbeto.dispatch.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivGuide05;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivGuide05) {
    this.rootView = rootView;
    this.img = img;
    this.ivGuide05 = ivGuide05;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return, leaving id set to the failed lookup. For example, if img is found
    // but iv_guide05 is not, the exception names iv_guide05.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_guide05;
      ImageView ivGuide05 = (ImageView) rootView.findViewById(id);
      if (ivGuide05 == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, img, ivGuide05);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
