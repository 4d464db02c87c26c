/*
 * Binds the dialog_had_withdraw layout to five required children: TextViews contentTitle,
 * tvHadMoney and tvIKnow, and ImageViews ivClose and ivYes. The root is a ConstraintLayout. An
 * instance comes from inflate, which inflates and delegates to bind, or from bind called directly
 * on an existing tree. bind either fills every final field or throws, so callers never see a
 * partially bound dialog.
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

public final class DialogHadWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final TextView tvHadMoney;

  @NonNull
  public final TextView tvIKnow;

  private DialogHadWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull ImageView ivClose, @NonNull ImageView ivYes,
      @NonNull TextView tvHadMoney, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.ivClose = ivClose;
    this.ivYes = ivYes;
    this.tvHadMoney = tvHadMoney;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogHadWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has neither parent layout params nor an
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHadWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes the root's layout
    // params. The addView below is the sole attach and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_had_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHadWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentTitle;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The lookup returns the first view with this id in the root's subtree, and it must be an
      // ImageView or the assignment throws ClassCastException.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivYes;
      ImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tvHadMoney;
      TextView tvHadMoney = rootView.findViewById(id);
      if (tvHadMoney == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = rootView.findViewById(id);
      if (tvIKnow == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogHadWithdrawBinding((ConstraintLayout) rootView, contentTitle, ivClose, ivYes,
          tvHadMoney, tvIKnow);
    }
    // The message names just the first missing id. For example, if ivYes and tvIKnow are both
    // absent, ivYes is reported and tvIKnow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
