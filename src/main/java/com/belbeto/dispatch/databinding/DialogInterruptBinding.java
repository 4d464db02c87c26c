/*
 * Binds the dialog_interrupt layout to four required children under a ConstraintLayout root:
 * BoldTextView left and right buttons, a BoldTextView title and a plain TextView content. inflate
 * creates the tree from the layout and hands its root to bind. bind looks each child up by id and
 * throws on the first one that is missing.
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

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogInterruptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnLeft;

  @NonNull
  public final BoldTextView btnRight;

  /**
   * Unlike the other three children, content is bound as a plain TextView, so the layout may use
   * any TextView subclass for it.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final BoldTextView title;

  private DialogInterruptBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView btnLeft,
      @NonNull BoldTextView btnRight, @NonNull TextView content, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterruptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_left;
      // The match must be a BoldTextView. An ordinary TextView with this id makes the assignment
      // throw ClassCastException.
      BoldTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BoldTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Created only after all four children were found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogInterruptBinding((ConstraintLayout) rootView, btnLeft, btnRight, content,
          title);
    }
    // The error names only the first missing id in lookup order. For example, if btn_left is
    // absent, the message names it and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
