/*
 * Holds typed references to the dialog_protocol_cancellation layout: a CardView root plus
 * btnAgree, content, title and topContent. inflate builds the view tree and hands its root to
 * bind, and bind can also take a root inflated elsewhere. bind looks up each child by ID, and only
 * when all four are found does it call the private constructor, so every returned object holds
 * non-null references.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogProtocolCancellationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView topContent;

  private DialogProtocolCancellationBinding(@NonNull CardView rootView,
      @NonNull TextView btnAgree, @NonNull LinearLayout content, @NonNull BoldTextView title,
      @NonNull BoldTextView topContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.content = content;
    this.title = title;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root without attaching it;
    // attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_protocol_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping construction. id keeps the last
    // ID tried, so after a break it names the first view not found.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContent;
      BoldTextView topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      return new DialogProtocolCancellationBinding((CardView) rootView, btnAgree, content, title,
          topContent);
    }
    // For example, if btn_agree is found but content is not, id holds R.id.content and the message
    // ends with a name of the form package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
