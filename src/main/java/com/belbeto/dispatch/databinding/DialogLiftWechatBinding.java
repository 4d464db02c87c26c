/*
 * Binds the dialog_lift_wechat layout, whose root is a CardView, to four typed child views.
 * Callers either inflate through one of the two inflate methods or pass an existing tree to bind,
 * which verifies every ID before constructing the binding and throws a NullPointerException naming
 * the first missing one.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogLiftWechatBinding implements ViewBinding {
  /**
   * CardView root, returned by getRoot with that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView btnLeft;

  @NonNull
  public final BoldTextView btnRight;

  @NonNull
  public final TextView content;

  @NonNull
  public final BoldTextView title;

  private DialogLiftWechatBinding(@NonNull CardView rootView, @NonNull BoldTextView btnLeft,
      @NonNull BoldTextView btnRight, @NonNull TextView content, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiftWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiftWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lift_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiftWechatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_left, btn_right, content, title; the first one that returns null ends the
    // block and is the ID reported.
    missingId: {
      id = R.id.btn_left;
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

      // The cast to CardView throws ClassCastException if bind receives a tree whose root is any
      // other class.
      return new DialogLiftWechatBinding((CardView) rootView, btnLeft, btnRight, content, title);
    }
    // Only reached through a break, so id always refers to a view that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
