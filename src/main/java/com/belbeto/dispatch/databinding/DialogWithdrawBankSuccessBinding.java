/*
 * Holds typed references to the dialog_withdraw_bank_success layout: a ConstraintLayout root with
 * btn, ivProgress, title, tvNum and tvTips. inflate creates the view tree and passes its root to
 * bind. bind looks up each child by ID, returns a new instance when all five are found, and
 * otherwise throws naming the first ID it could not find.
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

public final class DialogWithdrawBankSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * The one ImageView here; the view with this ID must be an ImageView or subclass for the
   * lookup's assignment to work.
   */
  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  private DialogWithdrawBankSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn, @NonNull ImageView ivProgress, @NonNull TextView title,
      @NonNull TextView tvNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivProgress = ivProgress;
    this.title = title;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBankSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element are not turned into layout
    // parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBankSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than the parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_withdraw_bank_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBankSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on any null skips construction. id still names the failed lookup.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups, so a different root type throws
      // ClassCastException here.
      return new DialogWithdrawBankSuccessBinding((ConstraintLayout) rootView, btn, ivProgress,
          title, tvNum, tvTips);
    }
    // For example, if btn and ivProgress are found but title is not, the message ends with a name
    // of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
