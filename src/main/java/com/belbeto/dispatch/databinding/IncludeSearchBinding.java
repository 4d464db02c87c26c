/*
 * Binds the include_search layout: a ConstraintLayout root with an edit field, a cancel text
 * button, a clear icon, another image and two background views. inflate creates the tree and hands
 * its root to bind. bind checks each child by id and throws a NullPointerException naming the
 * first one absent. The root itself is exposed twice, once through getRoot and once as clSearch.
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
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelSearch;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Text input, found by edt_search.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView img;

  /**
   * Clear icon, found by iv_clear.
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as a TextView, so search_bg must be a TextView or a subclass of one in the layout.
   */
  @NonNull
  public final TextView searchBg;

  /**
   * Typed only as View, so search_bg1 may be any kind of view.
   */
  @NonNull
  public final View searchBg1;

  private IncludeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelSearch, @NonNull ConstraintLayout clSearch,
      @NonNull EditText edtSearch, @NonNull ImageView img, @NonNull ImageView ivClear,
      @NonNull TextView searchBg, @NonNull View searchBg1) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.clSearch = clSearch;
    this.edtSearch = edtSearch;
    this.img = img;
    this.ivClear = ivClear;
    this.searchBg = searchBg;
    this.searchBg1 = searchBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params that fit parent without adding
    // it; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id that failed to resolve, and the exception names that view.
    missingId: {
      id = R.id.btn_cancel_search;
      TextView btnCancelSearch = rootView.findViewById(id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      // clSearch needs no lookup because it is the root; this cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout clSearch = (ConstraintLayout) rootView;

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.search_bg;
      TextView searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_bg1;
      View searchBg1 = rootView.findViewById(id);
      if (searchBg1 == null) {
        break missingId;
      }

      // The root is passed both as rootView and as clSearch.
      return new IncludeSearchBinding((ConstraintLayout) rootView, btnCancelSearch, clSearch,
          edtSearch, img, ivClear, searchBg, searchBg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
