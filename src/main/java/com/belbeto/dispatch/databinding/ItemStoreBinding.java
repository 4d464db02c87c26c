/*
 * Binds the item_store layout, holding its ConstraintLayout root, a RoundedImageView and six
 * TextViews, including btnAuditStatus, tvStatusAuditing and tvStatusRejected. Callers either
 * inflate through the two overloads or pass an existing tree to bind. All paths converge on bind,
 * which resolves the seven children once, in field order, and throws naming the first that is
 * absent.
 */
package com.belbeto.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belbeto.dispatch.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with ID btn_audit_status must be a TextView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView btnAuditStatus;

  @NonNull
  public final RoundedImageView ivShopLogo;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView tvStatusAuditing;

  @NonNull
  public final TextView tvStatusRejected;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAuditStatus,
      @NonNull RoundedImageView ivShopLogo, @NonNull TextView line, @NonNull TextView tvAddress,
      @NonNull TextView tvShopname, @NonNull TextView tvStatusAuditing,
      @NonNull TextView tvStatusRejected) {
    this.rootView = rootView;
    this.btnAuditStatus = btnAuditStatus;
    this.ivShopLogo = ivShopLogo;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvShopname = tvShopname;
    this.tvStatusAuditing = tvStatusAuditing;
    this.tvStatusRejected = tvStatusRejected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break id holds the first missing ID. For example, if
    // tv_status_auditing is absent, tv_status_rejected is never searched and the message names
    // tv_status_auditing.
    int id;
    missingId: {
      id = R.id.btn_audit_status;
      TextView btnAuditStatus = rootView.findViewById(id);
      if (btnAuditStatus == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = rootView.findViewById(id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_status_auditing;
      TextView tvStatusAuditing = rootView.findViewById(id);
      if (tvStatusAuditing == null) {
        break missingId;
      }

      id = R.id.tv_status_rejected;
      TextView tvStatusRejected = rootView.findViewById(id);
      if (tvStatusRejected == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemStoreBinding((ConstraintLayout) rootView, btnAuditStatus, ivShopLogo, line,
          tvAddress, tvShopname, tvStatusAuditing, tvStatusRejected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
