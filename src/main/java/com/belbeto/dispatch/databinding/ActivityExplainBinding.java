/*
 * Holds typed references to four child views of the activity_explain layout and its
 * ConstraintLayout root. inflate creates the layout, attaches it to a parent only on request, and
 * hands the root to bind. bind finds each view by id in declaration order and either returns a
 * fully populated binding or throws on the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ActivityExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  /**
   * Found under id recycler_view and cast to RecyclerView in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolBack;

  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private ActivityExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull RecyclerView recyclerView, @NonNull TextView toolBack, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bg = bg;
    this.recyclerView = recyclerView;
    this.toolBack = toolBack;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because attaching is done with addView
   * rather than by the inflater.
   */
  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return, so the throw sees the id of the lookup that failed. For example,
    // when bg is found but recycler_view is not, the message names recycler_view and tool_back is
    // never searched.
    missingId: {
      id = R.id.bg;
      TextView bg = (TextView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_back;
      TextView toolBack = (TextView) rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ActivityExplainBinding((ConstraintLayout) rootView, bg, recyclerView, toolBack,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
