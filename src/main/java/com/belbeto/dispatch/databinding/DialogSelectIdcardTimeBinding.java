/*
 * Holds typed references to the dialog_select_idcard_time layout: a LinearLayout root, six
 * WheelViews named year, month, day, hour, min and second, plus btnCancel, btnSure, llContainer
 * and tvTitle. inflate creates the view tree and passes its root to bind, which looks up the ten
 * children by ID. The result is a new instance if every lookup succeeds, or a NullPointerException
 * naming the first ID not found. The lookups run in field order, not in year-to-second order,
 * which decides which ID is reported when several are missing.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class DialogSelectIdcardTimeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout; llContainer is a separate field
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final WheelView year;

  private DialogSelectIdcardTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull AppCompatTextView btnSure, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llContainer, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull BoldTextView tvTitle,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.day = day;
    this.hour = hour;
    this.llContainer = llContainer;
    this.min = min;
    this.month = month;
    this.second = second;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIdcardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no layout parameters
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIdcardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent. Attaching
    // is done by hand, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_idcard_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIdcardTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all ten null checks. Breaking skips the
    // constructor and goes straight to the error.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // tvTitle is looked up as a BoldTextView, so the view with this ID must be that type or a
      // subclass.
      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. Another root type throws
      // ClassCastException here.
      return new DialogSelectIdcardTimeBinding((LinearLayout) rootView, btnCancel, btnSure, day,
          hour, llContainer, min, month, second, tvTitle, year);
    }
    // For example, if btn_cancel through second are found but tv_title is missing, id holds
    // R.id.tv_title and the message ends with package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
