/*
 * Holds typed references to the dialog_withdraw layout: a ConstraintLayout root with btnAdd,
 * btnCancel, line, recycleView, tvSubTitle and tvTitle. inflate builds the tree and passes its
 * root to bind, which can also take a root inflated elsewhere. bind looks up the six children by
 * ID in declaration order. It constructs the instance only if none is missing; otherwise it throws
 * with the resource name of the first absent ID.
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
import com.belbeto.dispatch.view.BoldTextView;
import com.vallevan.baselib.tools.MaxHeightRecyclerView;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnAdd;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView line;

  /**
   * Typed as MaxHeightRecyclerView, so the view with ID recycleView in the layout must be of that
   * class.
   */
  @NonNull
  public final MaxHeightRecyclerView recycleView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView btnAdd,
      @NonNull ImageView btnCancel, @NonNull TextView line,
      @NonNull MaxHeightRecyclerView recycleView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.line = line;
    this.recycleView = recycleView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout parameters until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root. Attaching is done
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the exception below, and id holds the ID of that lookup.
    missingId: {
      id = R.id.btn_add;
      BoldTextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The ID is recycleView while the layout's other IDs use underscores, such as tv_sub_title,
      // so lookups must use each spelling exactly as declared.
      id = R.id.recycleView;
      MaxHeightRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException at this cast.
      return new DialogWithdrawBinding((ConstraintLayout) rootView, btnAdd, btnCancel, line,
          recycleView, tvSubTitle, tvTitle);
    }
    // For example, if btn_add, btn_cancel and line are found but recycleView is not, the message
    // ends with a name of the form package:id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
