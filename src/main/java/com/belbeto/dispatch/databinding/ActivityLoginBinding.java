/*
 * Binds the login layout to typed references for its phone and code inputs, its countdown view,
 * its agreement text and its other views. inflate builds the tree from R.layout.activity_login and
 * hands the root to bind. bind checks twelve IDs in a fixed order and constructs the binding only
 * when all twelve are present. The fields are final, so the binding keeps the same views for its
 * whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.AgreementTextView;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared types of the first three fields are app classes; the view found under each ID
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CodeEditText edtCode;

  @NonNull
  public final PhoneEditText edtPhone;

  @NonNull
  public final CountDownTextView getCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AgreementTextView tv3;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CodeEditText edtCode,
      @NonNull PhoneEditText edtPhone, @NonNull CountDownTextView getCode,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClearMobile, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView loginBtn, @NonNull ImageView logo,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv2,
      @NonNull AgreementTextView tv3) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.getCode = getCode;
    this.ivCheck = ivCheck;
    this.ivClearMobile = ivClearMobile;
    this.line1 = line1;
    this.line2 = line2;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.scrollView = scrollView;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value passed to bind is the new root and not the parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first, so a break leaves id pointing at the missing view, and the
    // code after the block reports that ID.
    missingId: {
      id = R.id.edt_code;
      // findViewById also checks rootView itself before its descendants. The typed assignment
      // throws ClassCastException if the match is of an unrelated class.
      CodeEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      PhoneEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      CountDownTextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      ImageView ivClearMobile = rootView.findViewById(id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, and must match the layout exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AgreementTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, edtCode, edtPhone, getCode,
          ivCheck, ivClearMobile, line1, line2, loginBtn, logo, scrollView, tv2, tv3);
    }
    // Builds the error text from the resource name of the first missing ID, for example
    // package:id/edt_code when edt_code is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
