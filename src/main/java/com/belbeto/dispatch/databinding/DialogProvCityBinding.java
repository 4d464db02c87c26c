/*
 * Holds typed references to the dialog_prov_city layout: a ConstraintLayout root, the WheelViews
 * options1 to options3, the optionspicker LinearLayout, and the cancel, line, ok and title text
 * views. inflate builds the tree and hands its root to bind. bind finds the children by ID one at
 * a time and constructs the instance only if all eight lookups succeed; otherwise it throws with
 * the name of the first missing ID. llParent is not looked up, because it is the root itself.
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

public final class DialogProvCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView line;

  /**
   * Refers to the same object as rootView, so llParent and getRoot() return one view and changes
   * through either affect both.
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

  private DialogProvCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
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
  public static DialogProvCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not applied until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. A true attachToParent with a null parent
    // fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_prov_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvCityBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block. id then holds that lookup's ID for the
    // error message.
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

      // No lookup or null check is made because the root is the view. id stays at R.id.line, and a
      // root that is not a ConstraintLayout throws ClassCastException here, after cancel and line
      // were found.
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

      // rootView is passed twice, once as the root and once as llParent, matching the assignment
      // made above.
      return new DialogProvCityBinding((ConstraintLayout) rootView, cancel, line, llParent, ok,
          options1, options2, options3, optionspicker, title);
    }
    // For example, if options1 and options2 are found but options3 is not, the message ends with a
    // name of the form package:id/options3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
