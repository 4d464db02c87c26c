/*
 * Binds the dialog_guide layout, whose root is a FrameLayout rather than a ConstraintLayout, to
 * two required children: a TextView btn and an ImageView img. inflate creates the tree and calls
 * bind. bind fills the fields only when both ids are found.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView img;

  private DialogGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView btn,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as the FrameLayout it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent at this step. The separate addView attaches the root and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      // The match must be an ImageView, or this assignment throws ClassCastException.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new DialogGuideBinding((FrameLayout) rootView, btn, img);
    }
    // Reports btn when both children are absent, because btn is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
