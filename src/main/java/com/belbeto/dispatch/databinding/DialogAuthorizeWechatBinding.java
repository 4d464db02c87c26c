/*
 * Gives typed access to the nine child views of the dialog_authorize_wechat layout plus its
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which checks
 * that each child exists before the private constructor stores them. The resulting fields are
 * final and never change, and callers that already have the tree can call bind on it directly.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

public final class DialogAuthorizeWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCash;

  /**
   * Held as BLConstraintLayout, so the view under constrainWechat must be that class or a
   * subclass. A plain ConstraintLayout under this id would fail the assignment in bind.
   */
  @NonNull
  public final BLConstraintLayout constrainWechat;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final BLImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView topSubTitle;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final TextView tvRealName;

  private DialogAuthorizeWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCash, @NonNull BLConstraintLayout constrainWechat,
      @NonNull TextView contentTitle, @NonNull BLImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull TextView topSubTitle, @NonNull TextView topTitle, @NonNull TextView tvAuthText,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.btnGetCash = btnGetCash;
    this.constrainWechat = constrainWechat;
    this.contentTitle = contentTitle;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.topSubTitle = topSubTitle;
    this.topTitle = topTitle;
    this.tvAuthText = tvAuthText;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller is left to add getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so that root is the inflated view.
    View root = inflater.inflate(R.layout.dialog_authorize_wechat, parent, false);
    // A true flag with a null parent throws on addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeWechatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Exits early on the first null lookup, with id holding that view's id. If ivClose and
    // topTitle were both absent, ivClose comes first in the order and is the one named.
    missingId: {
      id = R.id.btnGetCash;
      TextView btnGetCash = rootView.findViewById(id);
      if (btnGetCash == null) {
        break missingId;
      }

      id = R.id.constrainWechat;
      BLConstraintLayout constrainWechat = rootView.findViewById(id);
      if (constrainWechat == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      BLImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.topSubTitle;
      TextView topSubTitle = rootView.findViewById(id);
      if (topSubTitle == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthText;
      TextView tvAuthText = rootView.findViewById(id);
      if (tvAuthText == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even after
      // all nine lookups have passed.
      return new DialogAuthorizeWechatBinding((ConstraintLayout) rootView, btnGetCash,
          constrainWechat, contentTitle, ivAvatar, ivClose, topSubTitle, topTitle, tvAuthText,
          tvRealName);
    }
    // Resolves the integer id to its resource name so the error names the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
