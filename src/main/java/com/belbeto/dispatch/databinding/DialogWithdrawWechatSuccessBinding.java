/*
 * Binds the dialog_withdraw_wechat_success layout to fields for its button, progress image, title,
 * number and tips text views. inflate creates the view tree and delegates to bind, which checks
 * each required id in turn and builds the binding only when all five are found. getRoot gives back
 * the inflated root so it can be set as the dialog's content.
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

public final class DialogWithdrawWechatSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  private DialogWithdrawWechatSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogWithdrawWechatSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root element's layout
    // attributes; pass the real container through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawWechatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_wechat_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawWechatSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and each cast throws
      // ClassCastException if the view with that id has a different type, for example if title
      // were an ImageView.
      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = (ImageView) rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All five views were found, so the constructor receives non-null values; the root itself
      // must be a ConstraintLayout for this cast to succeed.
      return new DialogWithdrawWechatSuccessBinding((ConstraintLayout) rootView, btn, ivProgress,
          title, tvNum, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
