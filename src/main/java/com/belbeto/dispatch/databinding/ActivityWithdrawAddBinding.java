/*
 * Wraps a view tree inflated from the activity_withdraw_add layout and exposes its named child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * lead to bind, which looks up each child by resource id under the root and passes the results to
 * the private constructor. An instance therefore exists only when every lookup succeeded. The root
 * must be a ConstraintLayout, because bind casts it, and the object keeps no state beyond these
 * references.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ActivityWithdrawAddBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how ViewBinding gives callers the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWechat;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line33;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qrCode;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout, which is why it is typed apart from the plain widgets.
   */
  @NonNull
  public final Group qrGroup;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView type;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a built
   * instance is null.
   */
  private ActivityWithdrawAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull EditText edtName, @NonNull EditText edtWechat, @NonNull ImageView imgQrCode,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line33,
      @NonNull TextView line5, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView qrCode, @NonNull Group qrGroup, @NonNull RadioButton rbAli,
      @NonNull RadioButton rbCard, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgType,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.btn = btn;
    this.edtName = edtName;
    this.edtWechat = edtWechat;
    this.imgQrCode = imgQrCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line33 = line33;
    this.line5 = line5;
    this.name = name;
    this.phone = phone;
    this.qrCode = qrCode;
    this.qrGroup = qrGroup;
    this.rbAli = rbAli;
    this.rbCard = rbCard;
    this.rbWechat = rbWechat;
    this.rgType = rgType;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML have no
   * parent to be resolved against.
   */
  @NonNull
  public static ActivityWithdrawAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted: parent still supplies the root's layout
    // params, and the attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_withdraw_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root, not parent, so the lookups stay inside this layout even
    // after it has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching. For example, if btn and edt_name resolve but edt_wechat
    // does not, the break leaves id at R.id.edt_wechat, the later ids are never searched, and the
    // exception below names edt_wechat.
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

      id = R.id.edt_wechat;
      EditText edtWechat = rootView.findViewById(id);
      if (edtWechat == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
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

      id = R.id.line_33;
      TextView line33 = rootView.findViewById(id);
      if (line33 == null) {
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

      id = R.id.qr_code;
      TextView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_group;
      Group qrGroup = rootView.findViewById(id);
      if (qrGroup == null) {
        break missingId;
      }

      id = R.id.rb_ali;
      RadioButton rbAli = rootView.findViewById(id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_card;
      RadioButton rbCard = rootView.findViewById(id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = rootView.findViewById(id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityWithdrawAddBinding((ConstraintLayout) rootView, btn, edtName, edtWechat,
          imgQrCode, line1, line2, line33, line5, name, phone, qrCode, qrGroup, rbAli, rbCard,
          rbWechat, rgType, type);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a layout that lacks a view fails at bind
    // time and not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
