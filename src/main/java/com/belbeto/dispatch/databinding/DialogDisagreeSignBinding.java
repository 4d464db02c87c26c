/*
 * Exposes the seven required TextView children of the dialog_disagree_sign layout as final fields:
 * bg, cancel, line, line2, tvContactBusiness, tvSure and tvTitle. inflate creates the tree from
 * the layout and calls bind. bind resolves the children one by one and constructs the binding only
 * when every id is present, so no field of a returned binding is null. Because the fields are
 * final and public, callers act directly on these views, for example to set text or click
 * listeners.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class DialogDisagreeSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView tvContactBusiness;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogDisagreeSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull TextView cancel, @NonNull TextView line, @NonNull TextView line2,
      @NonNull TextView tvContactBusiness, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.line = line;
    this.line2 = line2;
    this.tvContactBusiness = tvContactBusiness;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogDisagreeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisagreeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent provide layout params. The
    // explicit addView afterwards is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_disagree_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a layout missing an id throws after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDisagreeSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      // findViewById also matches the root itself if the root carries this id. The result is cast
      // to TextView, and a view of another class throws ClassCastException.
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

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

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvContactBusiness;
      TextView tvContactBusiness = rootView.findViewById(id);
      if (tvContactBusiness == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws at this cast.
      return new DialogDisagreeSignBinding((ConstraintLayout) rootView, bg, cancel, line, line2,
          tvContactBusiness, tvSure, tvTitle);
    }
    // Only the first failing id in lookup order is reported. For example, if line2 and tvSure are
    // both missing, the message names line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
