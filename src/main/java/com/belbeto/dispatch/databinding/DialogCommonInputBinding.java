/*
 * Holds the seven required children of the dialog_common_input layout: text views for the two
 * buttons, the title, two views named line and line2, one named tvRedTip, and an EditText for user
 * input. inflate builds the tree from the layout and passes its root to bind, which resolves every
 * child by id in a fixed order. Callers then read or change the views through the public final
 * fields and attach getRoot() wherever the dialog needs it. A layout that lacks any of the ids
 * makes bind throw before any binding exists.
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

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRedTip;

  private DialogCommonInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull EditText edtContent, @NonNull TextView line,
      @NonNull TextView line2, @NonNull TextView title, @NonNull TextView tvRedTip) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.edtContent = edtContent;
    this.line = line;
    this.line2 = line2;
    this.title = title;
    this.tvRedTip = tvRedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root instance is returned on every call; the binding never re-inflates.
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater can size the root using the parent's layout params
    // without adding it. The addView below then performs the attach, so a true attachToParent with
    // a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_left;
      // findViewById searches the root and all its descendants. A view with this id but of a type
      // that is not a TextView makes the assignment throw ClassCastException instead of taking the
      // missing-view path.
      TextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // edtContent is the only child looked up as an EditText; every other child here is bound as
      // a plain TextView.
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_red_tip;
      TextView tvRedTip = rootView.findViewById(id);
      if (tvRedTip == null) {
        break missingId;
      }

      // Only a root that is a ConstraintLayout is accepted; any other root type throws at this
      // cast even when all seven children were found.
      return new DialogCommonInputBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          edtContent, line, line2, title, tvRedTip);
    }
    // id still holds the value from the lookup that broke out of the block. The resource name is
    // resolved only on this failure path, so successful binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
