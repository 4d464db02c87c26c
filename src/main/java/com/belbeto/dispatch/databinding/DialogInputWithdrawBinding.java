/*
 * Wraps the dialog_input_withdraw layout's seven required children as typed final fields: an
 * EditText tvInputMoney, an ImageView ivClose, and TextViews contentTitle, tixianLabel,
 * tvCanWithDraw, tvRmbFuhao and tvWithAll. inflate builds the tree from the layout and calls bind.
 * bind resolves the children by id in declaration order and constructs the binding only when all
 * are present. Callers reach the input field and the labels through these fields and display the
 * tree via getRoot().
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class DialogInputWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tixianLabel;

  @NonNull
  public final TextView tvCanWithDraw;

  @NonNull
  public final EditText tvInputMoney;

  @NonNull
  public final TextView tvRmbFuhao;

  @NonNull
  public final TextView tvWithAll;

  private DialogInputWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull ImageView ivClose, @NonNull TextView tixianLabel,
      @NonNull TextView tvCanWithDraw, @NonNull EditText tvInputMoney,
      @NonNull TextView tvRmbFuhao, @NonNull TextView tvWithAll) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.ivClose = ivClose;
    this.tixianLabel = tixianLabel;
    this.tvCanWithDraw = tvCanWithDraw;
    this.tvInputMoney = tvInputMoney;
    this.tvRmbFuhao = tvRmbFuhao;
    this.tvWithAll = tvWithAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root instance is returned each time.
    return rootView;
  }

  @NonNull
  public static DialogInputWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create fitting layout params without attaching the root.
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws even though the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogInputWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentTitle;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tixianLabel;
      TextView tixianLabel = rootView.findViewById(id);
      if (tixianLabel == null) {
        break missingId;
      }

      id = R.id.tvCanWithDraw;
      TextView tvCanWithDraw = rootView.findViewById(id);
      if (tvCanWithDraw == null) {
        break missingId;
      }

      id = R.id.tvInputMoney;
      // The view with this id must be an EditText. A plain TextView here would throw
      // ClassCastException at this assignment.
      EditText tvInputMoney = rootView.findViewById(id);
      if (tvInputMoney == null) {
        break missingId;
      }

      id = R.id.tvRmbFuhao;
      TextView tvRmbFuhao = rootView.findViewById(id);
      if (tvRmbFuhao == null) {
        break missingId;
      }

      id = R.id.tvWithAll;
      TextView tvWithAll = rootView.findViewById(id);
      if (tvWithAll == null) {
        break missingId;
      }

      // This line is reached only when every lookup found its view. A root that is not a
      // ConstraintLayout throws at this cast.
      return new DialogInputWithdrawBinding((ConstraintLayout) rootView, contentTitle, ivClose,
          tixianLabel, tvCanWithDraw, tvInputMoney, tvRmbFuhao, tvWithAll);
    }
    // Lookup order decides which id is reported. For example, with tvCanWithDraw and tvWithAll
    // both missing, the message names tvCanWithDraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
