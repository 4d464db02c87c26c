/*
 * Holds typed references to the views of the activity_choose_city layout, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind directly on a root that is already inflated.
 * bind finds fifteen child views by id in a fixed order and hands them with the root to the
 * private constructor, so every public field is set once and is non-null afterwards. If any id is
 * absent, no binding is returned and an exception names that id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.SideBar;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adrRecyclerView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText edtSearch;

  /**
   * A ConstraintLayout Group whose visibility changes are applied to all the views it references.
   */
  @NonNull
  public final Group groupUnSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView searchBg;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class under
   * this id is accepted; viewDivider below works the same way.
   */
  @NonNull
  public final View searchBg1;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvCurrCity;

  @NonNull
  public final TextView tvCurrCityTitle;

  @NonNull
  public final DrawableTextView tvLocationAgain;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityChooseCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adrRecyclerView, @NonNull TextView btnSearch,
      @NonNull EditText edtSearch, @NonNull Group groupUnSearch, @NonNull ImageView img,
      @NonNull ImageView ivClear, @NonNull ImageView ivLocation,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView searchBg, @NonNull View searchBg1,
      @NonNull SideBar sideBar, @NonNull TextView tvCurrCity, @NonNull TextView tvCurrCityTitle,
      @NonNull DrawableTextView tvLocationAgain, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adrRecyclerView = adrRecyclerView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.groupUnSearch = groupUnSearch;
    this.img = img;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.rvSearchResult = rvSearchResult;
    this.searchBg = searchBg;
    this.searchBg1 = searchBg1;
    this.sideBar = sideBar;
    this.tvCurrCity = tvCurrCity;
    this.tvCurrCityTitle = tvCurrCityTitle;
    this.tvLocationAgain = tvLocationAgain;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent is only used to build layout params;
   * attaching is done here with addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown while the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw with
    // id still holding the failed lookup's id. For example, if adr_recyclerView is found but
    // btn_search is not, id equals R.id.btn_search when the block exits.
    missingId: {
      id = R.id.adr_recyclerView;
      RecyclerView adrRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (adrRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = (TextView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = (EditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.group_un_search;
      Group groupUnSearch = (Group) rootView.findViewById(id);
      if (groupUnSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search_bg;
      TextView searchBg = (TextView) rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_bg1;
      View searchBg1 = rootView.findViewById(id);
      if (searchBg1 == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_curr_city;
      TextView tvCurrCity = (TextView) rootView.findViewById(id);
      if (tvCurrCity == null) {
        break missingId;
      }

      id = R.id.tv_curr_city_title;
      TextView tvCurrCityTitle = (TextView) rootView.findViewById(id);
      if (tvCurrCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_again;
      DrawableTextView tvLocationAgain = (DrawableTextView) rootView.findViewById(id);
      if (tvLocationAgain == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; rootView is cast here, after the
      // lookups.
      return new ActivityChooseCityBinding((ConstraintLayout) rootView, adrRecyclerView, btnSearch,
          edtSearch, groupUnSearch, img, ivClear, ivLocation, rvSearchResult, searchBg, searchBg1,
          sideBar, tvCurrCity, tvCurrCityTitle, tvLocationAgain, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
