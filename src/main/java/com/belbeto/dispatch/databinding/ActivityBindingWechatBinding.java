/*
 * Binds the seven views of the activity_binding_wechat layout and its ConstraintLayout root into
 * one object. The inflate overloads create the layout and pass its root to bind, which looks up
 * each id in turn and either builds the binding or throws naming the first id not found.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

/**
 * Instances come only from bind, so all seven public fields are non-null once created.
 */
public final class ActivityBindingWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Argument order matches bind's lookup order and the field order.
   */
  private ActivityBindingWechatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull TextView line1,
      @NonNull TextView line5, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.btn = btn;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.line1 = line1;
    this.line5 = line5;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout parameters;
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_binding_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids line_1 and line_5 map to fields line1 and line5; a layout lacking either stops the lookups
   * there.
   */
  @NonNull
  public static ActivityBindingWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is rewritten before each lookup so the exception below can name the one that failed.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose top element is not a ConstraintLayout fails with
      // ClassCastException after all lookups pass.
      return new ActivityBindingWechatBinding((ConstraintLayout) rootView, btn, edtName, edtPhone,
          line1, line5, name, phone);
    }
    // Converts the failing numeric id into its resource name, for example one ending in
    // id/edt_phone when edt_phone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
