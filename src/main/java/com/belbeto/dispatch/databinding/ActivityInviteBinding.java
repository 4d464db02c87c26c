/*
 * Binds the invite screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_invite and hands its root to bind. bind looks up eleven views by ID and passes
 * them, with the root, to the private constructor. An instance therefore exists only when every
 * listed view was found, and its final fields never change afterwards.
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

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Root handed to bind; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btvDownload;

  @NonNull
  public final BoldTextView btvShare;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolBg;

  @NonNull
  public final TextView toolLine;

  @NonNull
  public final TextView toolSubtitle;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btvDownload, @NonNull BoldTextView btvShare,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTitle, @NonNull ImageView toolBack,
      @NonNull TextView toolBg, @NonNull TextView toolLine, @NonNull TextView toolSubtitle,
      @NonNull TextView toolTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btvDownload = btvDownload;
    this.btvShare = btvShare;
    this.ivQrcode = ivQrcode;
    this.ivTitle = ivTitle;
    this.toolBack = toolBack;
    this.toolBg = toolBg;
    this.toolLine = toolLine;
    this.toolSubtitle = toolSubtitle;
    this.toolTitle = toolTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached, and its own layout attributes from the XML get
    // no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: true would make inflate return the parent instead of the
    // new root, and bind would then search the wrong view. With attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Any break here skips the return and falls through to the error path below.
    missingId: {
      id = R.id.btv_download;
      BoldTextView btvDownload = rootView.findViewById(id);
      if (btvDownload == null) {
        break missingId;
      }

      id = R.id.btv_share;
      BoldTextView btvShare = rootView.findViewById(id);
      if (btvShare == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bg;
      TextView toolBg = rootView.findViewById(id);
      if (toolBg == null) {
        break missingId;
      }

      id = R.id.tool_line;
      TextView toolLine = rootView.findViewById(id);
      if (toolLine == null) {
        break missingId;
      }

      id = R.id.tool_subtitle;
      TextView toolSubtitle = rootView.findViewById(id);
      if (toolSubtitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityInviteBinding((ConstraintLayout) rootView, btvDownload, btvShare,
          ivQrcode, ivTitle, toolBack, toolBg, toolLine, toolSubtitle, toolTitle, tvSubTitle,
          tvTip);
    }
    // Turns the int ID into its full resource name, so an absent tv_tip shows up in the message as
    // the package name followed by :id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
