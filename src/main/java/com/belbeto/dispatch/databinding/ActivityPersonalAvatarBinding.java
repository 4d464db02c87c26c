/*
 * Binds the avatar screen layout to typed references for its update label and rounded avatar
 * image. inflate builds the tree from the layout resource and always hands the root to bind. bind
 * requires both ids under a ConstraintLayout root and throws, naming the first missing id, rather
 * than return a partial instance.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class ActivityPersonalAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btvUpdate;

  @NonNull
  public final RoundedImageView ivAvatar;

  private ActivityPersonalAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btvUpdate, @NonNull RoundedImageView ivAvatar) {
    this.rootView = rootView;
    this.btvUpdate = btvUpdate;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The addView
    // that follows runs only when asked, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAvatarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // btv_update is checked first, so if both views are absent the message names btv_update.
    missingId: {
      id = R.id.btv_update;
      BoldTextView btvUpdate = rootView.findViewById(id);
      if (btvUpdate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout, even
      // though both children were found.
      return new ActivityPersonalAvatarBinding((ConstraintLayout) rootView, btvUpdate, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
