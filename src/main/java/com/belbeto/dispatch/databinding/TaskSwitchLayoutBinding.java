/*
 * Binds the task_switch_layout layout, a RelativeLayout root holding one image and two
 * BoldTextView labels. inflate builds the tree, and bind resolves the three ids in field order,
 * throwing with the first one missing.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class TaskSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final BoldTextView tv2;

  private TaskSwitchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull BoldTextView tv1, @NonNull BoldTextView tv2) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is only added to parent when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.task_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSwitchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      // findViewById is generic, so the result is cast to BoldTextView on assignment; a view with
      // this id of another class throws ClassCastException instead of taking the missing-view
      // branch.
      BoldTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      BoldTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new TaskSwitchLayoutBinding((RelativeLayout) rootView, img1, tv1, tv2);
    }
    // id holds the id of the failed lookup, e.g. R.id.tv2 if only tv2 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
