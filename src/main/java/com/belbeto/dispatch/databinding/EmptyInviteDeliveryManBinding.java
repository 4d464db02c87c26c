/*
 * Provides typed fields for the empty_invite_delivery_man layout: a button, an image and a text
 * view. inflate inflates the layout and hands the root to bind. bind finds the three views in
 * order and builds the binding when all are present, and otherwise throws naming the first missing
 * id.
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

public final class EmptyInviteDeliveryManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyBtn;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyTv;

  private EmptyInviteDeliveryManBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyBtn, @NonNull ImageView emptyImg, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyImg = emptyImg;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInviteDeliveryManBinding inflate(@NonNull LayoutInflater inflater) {
    // Using this overload leaves the root without LayoutParams from the XML, because no parent is
    // given to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInviteDeliveryManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_invite_delivery_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInviteDeliveryManBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids use underscores (empty_btn) while the fields use camel case (emptyBtn); bind maps
      // one to the other.
      id = R.id.empty_btn;
      TextView emptyBtn = (TextView) rootView.findViewById(id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = (TextView) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // No lookup returned null, so every field is set; the root must be a ConstraintLayout for
      // this cast.
      return new EmptyInviteDeliveryManBinding((ConstraintLayout) rootView, emptyBtn, emptyImg,
          emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
