/*
 * Gives typed access to the views of the dialog_withdrawinput_name layout: two titles, an editable
 * name field, a close icon and the layout wrapping the input. The inflate overloads inflate the
 * layout and call bind. bind looks up each view by id, stops at the first one that is absent and
 * reports it by name; only a complete set reaches the private constructor. The returned binding's
 * getRoot is the view to show.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogWithdrawinputNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final AppCompatEditText etRealName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llInputName;

  @NonNull
  public final TextView topTitle;

  /**
   * Only bind calls this, after checking every argument, so none of the stored references is null.
   */
  private DialogWithdrawinputNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull AppCompatEditText etRealName,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llInputName,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.etRealName = etRealName;
    this.ivClose = ivClose;
    this.llInputName = llInputName;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawinputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawinputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawinput_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawinputNameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentTitle;
      TextView contentTitle = (TextView) rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.etRealName;
      // The cast requires the etRealName view to be an AppCompatEditText or a subclass of it; a
      // plain EditText with this id would throw ClassCastException here.
      AppCompatEditText etRealName = (AppCompatEditText) rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llInputName;
      // The llInputName id must belong to a BLLinearLayout; the field keeps that exact type, so
      // callers can use its methods without casting.
      BLLinearLayout llInputName = (BLLinearLayout) rootView.findViewById(id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      return new DialogWithdrawinputNameBinding((ConstraintLayout) rootView, contentTitle,
          etRealName, ivClose, llInputName, topTitle);
    }
    // The id held here is the one whose lookup returned null; for example, with ivClose absent,
    // contentTitle and etRealName are found first and the message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
