/*
 * Binds the item_diaolog_cancellation layout: inflate builds the view tree, and bind looks up
 * ivCheckLabel and tvDesc under the root, throws a NullPointerException naming the first one
 * absent, and otherwise returns an object exposing both views as final fields.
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

public final class ItemDiaologCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckLabel;

  @NonNull
  public final TextView tvDesc;

  private ItemDiaologCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckLabel, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCheckLabel = ivCheckLabel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaologCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaologCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only by the addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_diaolog_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaologCancellationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // ivCheckLabel is checked before tvDesc, so if both are missing the message names
    // ivCheckLabel.
    missingId: {
      id = R.id.ivCheckLabel;
      ImageView ivCheckLabel = rootView.findViewById(id);
      if (ivCheckLabel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ItemDiaologCancellationBinding((ConstraintLayout) rootView, ivCheckLabel, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
