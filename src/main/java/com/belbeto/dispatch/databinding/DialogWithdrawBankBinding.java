/*
 * Holds typed references to the dialog_withdraw_bank layout, using the same field names and types
 * as DialogProvCityBinding: a ConstraintLayout root, cancel, line, ok and title text views, the
 * WheelViews options1 to options3, and the optionspicker LinearLayout. inflate builds the tree and
 * hands its root to bind. bind finds the eight children by ID and constructs the instance only if
 * all are present; otherwise it throws with the first missing ID. llParent is not looked up,
 * because it is the root view itself.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.belbeto.dispatch.R;

public final class DialogWithdrawBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView line;

  /**
   * The same object as rootView, so llParent and getRoot() give back one view.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView ok;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView title;

  private DialogWithdrawBankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView line, @NonNull ConstraintLayout llParent, @NonNull TextView ok,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.llParent = llParent;
    this.ok = ok;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes yield no layout parameters until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_withdraw_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBankBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the exception, and id holds that lookup's ID.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so there is no null check and id keeps
      // R.id.line. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the ok lookup.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView fills both the root and the llParent argument, matching the assignment above.
      return new DialogWithdrawBankBinding((ConstraintLayout) rootView, cancel, line, llParent, ok,
          options1, options2, options3, optionspicker, title);
    }
    // For example, if options2 is missing, id holds R.id.options2 and the message ends with
    // package:id/options2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
