/*
 * Holds typed references to the views of the item_message layout under a LinearLayout root. These
 * include an EasySwipeMenuLayout and a ConstraintLayout, both found by id like the text views.
 * inflate creates the layout and passes it to bind. bind checks each id in order and either
 * returns a filled binding or throws a NullPointerException naming the first id it could not find.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.belbeto.dispatch.R;

/**
 * All fields are final and set once by the private constructor from bind's results.
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * The root is a LinearLayout and is distinct from content, which is a looked-up ConstraintLayout
   * inside the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as the library's EasySwipeMenuLayout, so the view at id em must be of that class.
   * Otherwise the cast on assignment throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EasySwipeMenuLayout em;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView red;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull EasySwipeMenuLayout em, @NonNull TextView line, @NonNull TextView msg,
      @NonNull TextView red, @NonNull TextView right, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.em = em;
    this.line = line;
    this.msg = msg;
    this.red = red;
    this.right = right;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; attaching is done separately through addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run content, em, line, msg, red, right, time, title. For example, if red is absent, id
   * is R.id.red at the break, and right, time and title are never looked up. The root is cast to
   * LinearLayout only in the return, after every lookup succeeds.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The only exits are the return at its end or a break to the throw after it.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.em;
      EasySwipeMenuLayout em = rootView.findViewById(id);
      if (em == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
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

      return new ItemMessageBinding((LinearLayout) rootView, content, em, line, msg, red, right,
          time, title);
    }
    // id still holds the failing lookup's value, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
