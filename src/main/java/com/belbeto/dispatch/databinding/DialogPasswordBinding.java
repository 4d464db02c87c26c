/*
 * Binds the dialog_password layout, holding eighteen child views found by ID plus the root under
 * typed fields. Both inflate overloads produce the tree and hand it to bind. bind walks the IDs in
 * a fixed order, breaks out at the first null, and only a complete pass reaches the private
 * constructor. The root is stored a second time as clParent, which bind takes directly from the
 * passed view instead of looking it up. Failures surface as a NullPointerException carrying the
 * missing view's resource name.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.PriceEditText;

public final class DialogPasswordBinding implements ViewBinding {
  /**
   * The same object as clParent; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnForget;

  /**
   * Refers to the root view itself, not a child, so bind runs no separate ID check for it.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * PriceEditText is required at this ID; another class in the layout makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final PriceEditText edtPassword;

  @NonNull
  public final TextView fLy;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  /**
   * Six separate TextViews, password01 through password06, are each looked up and checked on their
   * own; any one missing aborts the whole bind.
   */
  @NonNull
  public final TextView password01;

  @NonNull
  public final TextView password02;

  @NonNull
  public final TextView password03;

  @NonNull
  public final TextView password04;

  @NonNull
  public final TextView password05;

  @NonNull
  public final TextView password06;

  @NonNull
  public final LinearLayout passwordLy;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvWithdrawAmount;

  private DialogPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnForget, @NonNull ConstraintLayout clParent,
      @NonNull PriceEditText edtPassword, @NonNull TextView fLy, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView line4,
      @NonNull TextView line5, @NonNull TextView password01, @NonNull TextView password02,
      @NonNull TextView password03, @NonNull TextView password04, @NonNull TextView password05,
      @NonNull TextView password06, @NonNull LinearLayout passwordLy, @NonNull TextView tv,
      @NonNull TextView tvWithdrawAmount) {
    // Fields are assigned once here and are final, so a binding's references never change after
    // bind returns.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForget = btnForget;
    this.clParent = clParent;
    this.edtPassword = edtPassword;
    this.fLy = fLy;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.password01 = password01;
    this.password02 = password02;
    this.password03 = password03;
    this.password04 = password04;
    this.password05 = password05;
    this.password06 = password06;
    this.passwordLy = passwordLy;
    this.tv = tv;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root is left unattached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only shapes the root's layout parameters until
    // addView below.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    // attachToParent true with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup so the exception below can name whichever ID was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_forget;
      TextView btnForget = rootView.findViewById(id);
      if (btnForget == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a non-ConstraintLayout root throws
      // ClassCastException as soon as btn_cancel and btn_forget are found, before edt_password is
      // checked. It does not touch id, so a later break still reports the correct ID.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.edt_password;
      PriceEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.f_ly;
      TextView fLy = rootView.findViewById(id);
      if (fLy == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.password_01;
      TextView password01 = rootView.findViewById(id);
      if (password01 == null) {
        break missingId;
      }

      id = R.id.password_02;
      TextView password02 = rootView.findViewById(id);
      if (password02 == null) {
        break missingId;
      }

      id = R.id.password_03;
      TextView password03 = rootView.findViewById(id);
      if (password03 == null) {
        break missingId;
      }

      id = R.id.password_04;
      TextView password04 = rootView.findViewById(id);
      if (password04 == null) {
        break missingId;
      }

      id = R.id.password_05;
      TextView password05 = rootView.findViewById(id);
      if (password05 == null) {
        break missingId;
      }

      id = R.id.password_06;
      TextView password06 = rootView.findViewById(id);
      if (password06 == null) {
        break missingId;
      }

      id = R.id.password_ly;
      LinearLayout passwordLy = rootView.findViewById(id);
      if (passwordLy == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The last check; a layout lacking only tv_withdraw_amount runs all earlier lookups and then
      // breaks with id set to R.id.tv_withdraw_amount.
      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as clParent, so both fields hold the same
      // instance.
      return new DialogPasswordBinding((ConstraintLayout) rootView, btnCancel, btnForget,
          clParent, edtPassword, fLy, line1, line2, line3, line4, line5, password01, password02,
          password03, password04, password05, password06, passwordLy, tv, tvWithdrawAmount);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
