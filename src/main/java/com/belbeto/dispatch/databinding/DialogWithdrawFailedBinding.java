/*
 * Holds typed references to the two buttons, the title and the two text views of the
 * dialog_withdraw_failed layout, so callers need no lookups of their own. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds every required child and calls the
 * private constructor only when all of them are present. getRoot returns that same root view, and
 * bind can also wrap a tree that was inflated elsewhere.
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

public final class DialogWithdrawFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnLeft;

  @NonNull
  public final BoldTextView btnRight;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final BoldTextView title;

  /**
   * Private, so bind is the only way to get an instance; bind checks every lookup first, which
   * keeps each public field non-null.
   */
  private DialogWithdrawFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnLeft, @NonNull BoldTextView btnRight, @NonNull TextView content,
      @NonNull TextView contentTime, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.contentTime = contentTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so parent only supplies layout parameters and the view is
    // added at most once, by addView below; attachToParent true with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.dialog_withdraw_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawFailedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found: if
    // btn_right is absent, btn_left is found, id becomes R.id.btn_right, its lookup returns null,
    // and the message below names btn_right.
    missingId: {
      id = R.id.btn_left;
      BoldTextView btnLeft = (BoldTextView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BoldTextView btnRight = (BoldTextView) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentTime;
      TextView contentTime = (TextView) rootView.findViewById(id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = (BoldTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogWithdrawFailedBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          content, contentTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "Missing required view with ID:
    // com.belbeto.dispatch:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
