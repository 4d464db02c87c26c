/*
 * Binds the item_sign_store layout, keeping its ConstraintLayout root and nine required children:
 * a DrawableTextView, an ImageView, a RoundedImageView, a LinearLayout and five TextViews. The
 * inflate overloads produce the tree and hand it to bind. bind looks each child up once in a fixed
 * order, stops at the first absent one, and otherwise builds a binding whose fields never change.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DrawableTextView;

public final class ItemSignStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DrawableTextView, so the view with ID dtv_distance must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView dtvDistance;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Likewise must be a RoundedImageView for the lookup to succeed.
   */
  @NonNull
  public final RoundedImageView ivShopLogo;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLableClose;

  @NonNull
  public final TextView tvLableOpen;

  @NonNull
  public final TextView tvShopname;

  private ItemSignStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtvDistance, @NonNull ImageView ivCheck,
      @NonNull RoundedImageView ivShopLogo, @NonNull TextView line, @NonNull LinearLayout llShop,
      @NonNull TextView tvAddress, @NonNull TextView tvLableClose, @NonNull TextView tvLableOpen,
      @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.dtvDistance = dtvDistance;
    this.ivCheck = ivCheck;
    this.ivShopLogo = ivShopLogo;
    this.line = line;
    this.llShop = llShop;
    this.tvAddress = tvAddress;
    this.tvLableClose = tvLableClose;
    this.tvLableOpen = tvLableOpen;
    this.tvShopname = tvShopname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root returned is the item view; attachment below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sign_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignStoreBinding bind(@NonNull View rootView) {
    // id names the view currently sought. For example, if tvLableOpen is missing, the seven
    // lookups before it have succeeded, tv_shopname is never searched, and the exception names
    // tvLableOpen.
    int id;
    missingId: {
      id = R.id.dtv_distance;
      DrawableTextView dtvDistance = rootView.findViewById(id);
      if (dtvDistance == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      RoundedImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLableClose;
      TextView tvLableClose = rootView.findViewById(id);
      if (tvLableClose == null) {
        break missingId;
      }

      id = R.id.tvLableOpen;
      TextView tvLableOpen = rootView.findViewById(id);
      if (tvLableOpen == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = rootView.findViewById(id);
      if (tvShopname == null) {
        break missingId;
      }

      // All nine children must be found before the root is cast to ConstraintLayout; a root of
      // another type throws ClassCastException.
      return new ItemSignStoreBinding((ConstraintLayout) rootView, dtvDistance, ivCheck, ivShopLogo,
          line, llShop, tvAddress, tvLableClose, tvLableOpen, tvShopname);
    }
    // getResourceName turns the numeric ID into its package:id/entry name so the error says which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
