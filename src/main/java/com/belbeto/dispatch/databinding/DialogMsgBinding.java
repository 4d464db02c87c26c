/*
 * Binds the dialog_msg layout: a ConstraintLayout root with five required child views held in
 * final public fields. Both inflate overloads go through bind, which looks each view up by ID and
 * throws a NullPointerException naming the first absent one, so a constructed binding never holds
 * a null field.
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
import com.belbeto.dispatch.view.MaxHeightScrollView;

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaxHeightScrollView ly;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, after all five lookups have returned non-null views.
   */
  private DialogMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull MaxHeightScrollView ly, @NonNull TextView ok, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.ly = ly;
    this.ok = ok;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below instead of being left to the inflater.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is content, ly, ok, time, title; for example, if only title is missing,
    // four lookups succeed and the fifth breaks with id set to R.id.title.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ly;
      MaxHeightScrollView ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the bound tree's root to be that class;
      // otherwise this throws ClassCastException.
      return new DialogMsgBinding((ConstraintLayout) rootView, content, ly, ok, time, title);
    }
    // Turns the integer ID into its resource name, so the error identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
