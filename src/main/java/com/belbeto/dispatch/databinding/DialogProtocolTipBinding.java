/*
 * Holds typed references to the CardView root of the dialog_protocol_tip layout and its four
 * children: btnAgree, btnUnagree, content and title. inflate creates the view tree and passes its
 * root to bind. bind searches for each child by ID in declaration order, then either returns a new
 * instance or throws with the name of the first ID it could not find.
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

public final class DialogProtocolTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnUnagree;

  @NonNull
  public final TextView content;

  @NonNull
  public final BoldTextView title;

  private DialogProtocolTipBinding(@NonNull CardView rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnUnagree, @NonNull TextView content, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnUnagree = btnUnagree;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from. Layout attributes
    // on the root element are therefore not turned into parameters until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_protocol_tip, parent, false);
    // The view is added here instead of in the inflater call because LayoutInflater with
    // attachToRoot true returns the parent. Doing it by hand keeps root as the inflated view that
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolTipBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the exception below, and id then still holds the ID that
    // failed.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_unagree;
      TextView btnUnagree = rootView.findViewById(id);
      if (btnUnagree == null) {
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

      // The cast runs only after all lookups succeed. A root that is not a CardView passes every
      // lookup and then throws ClassCastException here.
      return new DialogProtocolTipBinding((CardView) rootView, btnAgree, btnUnagree, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
