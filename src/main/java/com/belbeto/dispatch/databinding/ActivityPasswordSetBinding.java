/*
 * Binds the password setting layout to typed references for its phone and code inputs, the
 * countdown code button, the two password fields, the error tip, the submit button and the
 * surrounding rows. inflate turns the layout resource into a view tree and delegates to bind. bind
 * resolves fifteen child ids in a fixed order and stores them in final public fields beside the
 * root. A single absent id stops the lookup and raises an exception naming it, so every stored
 * reference is non-null once an instance exists.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;

public final class ActivityPasswordSetBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so the whole screen is attached through this one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final PhoneEditText edtPhone;

  @NonNull
  public final CountDownTextView getCode;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout ly01;

  @NonNull
  public final LinearLayout ly02;

  @NonNull
  public final LinearLayout ly03;

  @NonNull
  public final LinearLayout ly04;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final TextView tvErrorTip;

  private ActivityPasswordSetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
      @NonNull PhoneEditText edtPhone, @NonNull CountDownTextView getCode, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView line4,
      @NonNull TextView loginBtn, @NonNull LinearLayout ly01, @NonNull LinearLayout ly02,
      @NonNull LinearLayout ly03, @NonNull LinearLayout ly04, @NonNull EditText password,
      @NonNull EditText passwordAgain, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.getCode = getCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.loginBtn = loginBtn;
    this.ly01 = ly01;
    this.ly02 = ly02;
    this.ly03 = ly03;
    this.ly04 = ly04;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout params from parent. The
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_password_set, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // The lookups run top to bottom and break at the first null. With both edt_code and password
    // missing, id still holds edt_code when the block is left, so only that name is reported.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      // Typed as PhoneEditText, so the view under edt_phone must be that class or a subclass, or
      // the assignment throws ClassCastException rather than reaching the null check.
      PhoneEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      // Same typing rule: get_code must resolve to a CountDownTextView.
      CountDownTextView getCode = rootView.findViewById(id);
      if (getCode == null) {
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

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.ly_01;
      LinearLayout ly01 = rootView.findViewById(id);
      if (ly01 == null) {
        break missingId;
      }

      id = R.id.ly_02;
      LinearLayout ly02 = rootView.findViewById(id);
      if (ly02 == null) {
        break missingId;
      }

      id = R.id.ly_03;
      LinearLayout ly03 = rootView.findViewById(id);
      if (ly03 == null) {
        break missingId;
      }

      id = R.id.ly_04;
      LinearLayout ly04 = rootView.findViewById(id);
      if (ly04 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_again;
      EditText passwordAgain = rootView.findViewById(id);
      if (passwordAgain == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // Built only after all fifteen lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityPasswordSetBinding((ConstraintLayout) rootView, edtCode, edtPhone,
          getCode, line1, line2, line3, line4, loginBtn, ly01, ly02, ly03, ly04, password,
          passwordAgain, tvErrorTip);
    }
    // Runs only after a break, so id names the missing view. The resource name gives a readable
    // package:type/name in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
