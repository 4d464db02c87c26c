/*
 * Binds the dialog_city3 layout: a ConstraintLayout root with a RecyclerView, an EditText, an
 * ImageView and four TextViews. Inflation always goes through bind, which requires all seven
 * children and throws on the first one it cannot find. The private constructor only stores what
 * bind found.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class DialogCity3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView searchBg;

  @NonNull
  public final TextView searchBtn;

  /**
   * Typed as EditText, which extends TextView. A plain TextView under search_edt would therefore
   * fail the assignment in bind.
   */
  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final ImageView searchIcon;

  private DialogCity3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView location,
      @NonNull TextView locationCity, @NonNull RecyclerView recycler, @NonNull TextView searchBg,
      @NonNull TextView searchBtn, @NonNull EditText searchEdt, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.location = location;
    this.locationCity = locationCity;
    this.recycler = recycler;
    this.searchBg = searchBg;
    this.searchBtn = searchBtn;
    this.searchEdt = searchEdt;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCity3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The explicit addView below does the
    // attaching, so the return value stays the inflated layout.
    View root = inflater.inflate(R.layout.dialog_city3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCity3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order from location to search_icon, and the earliest absent one is
    // reported. A layout lacking both recycler and search_btn fails naming recycler.
    missingId: {
      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_city;
      TextView locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bg;
      TextView searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = rootView.findViewById(id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views.
      return new DialogCity3Binding((ConstraintLayout) rootView, location, locationCity, recycler,
          searchBg, searchBtn, searchEdt, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
