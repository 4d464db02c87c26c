/*
 * Holds typed references to three child views of the activity_feedback layout and its
 * ConstraintLayout root. inflate creates the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds each view by id in order and either returns a binding with
 * every field set or throws on the first missing id.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * Found under id edt_msg and cast to EditText, so a plain TextView there throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull EditText edtMsg, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btn = btn;
    this.edtMsg = edtMsg;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id set to the lookup that failed. For
    // example, if btn is found but edt_msg is not, the message names edt_msg and tv_size is never
    // searched.
    missingId: {
      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edt_msg;
      EditText edtMsg = (EditText) rootView.findViewById(id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btn, edtMsg, tvSize);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
