/*
 * Binds the item_city_index layout: a LinearLayout root holding an index label and its own nested
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds both children and
 * throws a NullPointerException naming whichever is missing first. The nested list is a plain
 * RecyclerView, so its adapter and layout manager must be set by the caller.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class ItemCityIndexBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested list found by rv_citys, with no adapter set here.
   */
  public final RecyclerView rvCitys;

  public final TextView tvIndexName;

  private ItemCityIndexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCitys,
      @NonNull TextView tvIndexName) {
    this.rootView = rootView;
    this.rvCitys = rvCitys;
    this.tvIndexName = tvIndexName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without attaching it;
    // an attach request below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityIndexBinding bind(@NonNull View rootView) {
    int id;
    // rv_citys is checked before tv_index_name, so if both are missing only rv_citys is reported.
    missingId: {
      id = R.id.rv_citys;
      RecyclerView rvCitys = rootView.findViewById(id);
      if (rvCitys == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = rootView.findViewById(id);
      if (tvIndexName == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new ItemCityIndexBinding((LinearLayout) rootView, rvCitys, tvIndexName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
