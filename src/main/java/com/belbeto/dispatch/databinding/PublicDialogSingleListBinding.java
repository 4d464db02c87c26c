/*
 * Wraps the views of the public_dialog_single_list layout so callers reach them as final fields.
 * Either inflate overload builds the view tree and hands it to bind. bind finds the close icon,
 * title bar, list and title text inside that tree and passes them to the private constructor. If
 * any of the four ids is absent, bind throws instead of returning a partial binding.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.MaxHeightRecyclerView;

public final class PublicDialogSingleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvTitleName;

  private PublicDialogSingleListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull RelativeLayout rlTitle,
      @NonNull MaxHeightRecyclerView rvList, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets parent supply layout params without adding
    // the view; the add happens only below, and then parent must not be null.
    View root = inflater.inflate(R.layout.public_dialog_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogSingleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the view that
    // failed; e.g. if rl_title is missing the block exits with id equal to R.id.rl_title and the
    // message ends with that resource name.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PublicDialogSingleListBinding((LinearLayout) rootView, dialogClose, rlTitle, rvList,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
