/*
 * Holds typed references to the eleven child views of the activity_confirm_cancellation layout
 * plus its ConstraintLayout root. inflate builds the layout, attaches it to a parent only when
 * asked, and then passes the root to bind. bind finds each child by id in declaration order,
 * casting some to the custom PhoneEditText, CodeEditText and CountDownTextView classes. It either
 * returns a binding with every field set or throws on the first missing id, so a returned instance
 * never holds a null view.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;

public final class ActivityConfirmCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id btn_sure; bind casts it to TextView, so any TextView subclass in the layout is
   * accepted.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView centerContent;

  /**
   * Found under id editPhone and cast to PhoneEditText; it is a separate view from edtPhone, which
   * is found under id edt_phone.
   */
  @NonNull
  public final PhoneEditText editPhone;

  @NonNull
  public final CodeEditText edtCode;

  /**
   * Typed TextView even though its id is edt_phone, so bind accepts any TextView subclass here.
   */
  @NonNull
  public final TextView edtPhone;

  /**
   * Cast to CountDownTextView in bind; a view of any other class under get_code throws a
   * ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final CountDownTextView getCode;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneLabelHint;

  @NonNull
  public final TextView topContent;

  /**
   * Called only from bind after all eleven lookups succeed, so each argument is non-null.
   */
  private ActivityConfirmCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull RecyclerView centerContent,
      @NonNull PhoneEditText editPhone, @NonNull CodeEditText edtCode, @NonNull TextView edtPhone,
      @NonNull CountDownTextView getCode, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView phoneLabel, @NonNull TextView phoneLabelHint, @NonNull TextView topContent) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.centerContent = centerContent;
    this.editPhone = editPhone;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.getCode = getCode;
    this.line1 = line1;
    this.line2 = line2;
    this.phoneLabel = phoneLabel;
    this.phoneLabelHint = phoneLabelHint;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent, which leaves the root detached and without container layout
   * params.
   */
  @NonNull
  public static ActivityConfirmCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; attaching is done with addView, so attachToParent set
   * to true needs a non-null parent.
   */
  @NonNull
  public static ActivityConfirmCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCancellationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw while id still holds the lookup that failed. For
    // example, if btn_sure, centerContent and editPhone are found but edt_code is not, the message
    // names edt_code and the later ids are never searched.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.centerContent;
      RecyclerView centerContent = (RecyclerView) rootView.findViewById(id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.editPhone;
      PhoneEditText editPhone = (PhoneEditText) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edt_code;
      CodeEditText edtCode = (CodeEditText) rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextView edtPhone = (TextView) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      CountDownTextView getCode = (CountDownTextView) rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = (TextView) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = (TextView) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = (TextView) rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabelHint;
      TextView phoneLabelHint = (TextView) rootView.findViewById(id);
      if (phoneLabelHint == null) {
        break missingId;
      }

      id = R.id.topContent;
      TextView topContent = (TextView) rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ActivityConfirmCancellationBinding((ConstraintLayout) rootView, btnSure,
          centerContent, editPhone, edtCode, edtPhone, getCode, line1, line2, phoneLabel,
          phoneLabelHint, topContent);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
