/*
 * Binds the item_citi_stores layout, a RelativeLayout root holding a title, a line text view and a
 * selected-state image. inflate creates the tree and ends in bind. bind returns a binding only if
 * all three children exist, and otherwise throws a NullPointerException that names the first
 * missing one.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ItemCitiStoresBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView line;

  /**
   * Image found by the id selected.
   */
  public final ImageView selected;

  public final TextView title;

  private ItemCitiStoresBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull ImageView selected, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitiStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitiStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets params from parent but is not added here; addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_citi_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitiStoresBinding bind(@NonNull View rootView) {
    int id;
    // The order is line, selected, title. id keeps the last id tried, so the message after a break
    // names the view that returned null.
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemCitiStoresBinding((RelativeLayout) rootView, line, selected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
