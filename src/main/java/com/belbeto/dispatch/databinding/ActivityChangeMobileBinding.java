/*
 * Wraps the twelve views of the activity_change_mobile layout, several of them app-specific view
 * classes, with a ConstraintLayout root. Callers get an instance from inflate or bind; inflate
 * creates the layout and forwards its root to bind. bind looks up every id in a fixed order, stops
 * at the first one absent, and either calls the private constructor with all views or throws an
 * exception carrying that id's resource name.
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
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.IdNumberEditText;
import com.belbeto.dispatch.view.PhoneEditText;

/**
 * No public constructor exists, so any instance has passed every lookup in bind and holds only
 * non-null views.
 */
public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * The field types of edtCode, edtIdNumber, edtPhone and getCode are app-specific view classes;
   * the layout must declare those exact classes, or a subclass, for bind's casts to succeed.
   */
  @NonNull
  public final CodeEditText edtCode;

  @NonNull
  public final IdNumberEditText edtIdNumber;

  @NonNull
  public final PhoneEditText edtPhone;

  @NonNull
  public final CountDownTextView getCode;

  @NonNull
  public final ImageView ivDeleteId;

  /**
   * line_1, line_2 and line_3 are all required; losing any one of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the views in lookup order and stores them as given.
   */
  private ActivityChangeMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull CodeEditText edtCode,
      @NonNull IdNumberEditText edtIdNumber, @NonNull PhoneEditText edtPhone,
      @NonNull CountDownTextView getCode, @NonNull ImageView ivDeleteId, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView tvErrorTip,
      @NonNull TextView tvSave, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.delete = delete;
    this.edtCode = edtCode;
    this.edtIdNumber = edtIdNumber;
    this.edtPhone = edtPhone;
    this.getCode = getCode;
    this.ivDeleteId = ivDeleteId;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvErrorTip = tvErrorTip;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container-derived layout parameters and
    // is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which is what
    // bind needs; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twelve ids resolve under rootView; the first missing one, in
   * order from delete to tv_tips, is the one reported.
   */
  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup so that, after a break, the message below names exactly
    // the view that was not found.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // The typed lookup casts to CodeEditText, so a plain EditText with this id would throw
      // ClassCastException rather than report a missing view.
      CodeEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      IdNumberEditText edtIdNumber = rootView.findViewById(id);
      if (edtIdNumber == null) {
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

      id = R.id.iv_delete_id;
      ImageView ivDeleteId = rootView.findViewById(id);
      if (ivDeleteId == null) {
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

      id = R.id.line_3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout at the top of the layout.
      return new ActivityChangeMobileBinding((ConstraintLayout) rootView, delete, edtCode,
          edtIdNumber, edtPhone, getCode, ivDeleteId, line1, line2, line3, tvErrorTip, tvSave,
          tvTips);
    }
    // For example, if get_code is absent the name ends in id/get_code, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
