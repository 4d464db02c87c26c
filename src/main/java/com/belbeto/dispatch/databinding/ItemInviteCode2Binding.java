/*
 * Holds typed references to the views of the item_invite_code2 layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes the root to bind.
 * bind finds each required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. The root itself is kept twice: as
 * rootView behind getRoot, and as the public lyInvite field. Once built, the object only stores
 * its references and does no further lookups.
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
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class ItemInviteCode2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so binding a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountCgyq;

  @NonNull
  public final TextView amountCgyq2;

  @NonNull
  public final TextView amountJxz;

  @NonNull
  public final TextView amountJxz2;

  @NonNull
  public final TextView amountYdz;

  @NonNull
  public final TextView amountYdz2;

  /**
   * Declared as the library's RTextView rather than TextView. The view at btn_detail must be of
   * that class, because findViewById's generic result is cast when it is assigned.
   */
  @NonNull
  public final RTextView btnDetail;

  @NonNull
  public final ImageView btnRules;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgBg3;

  @NonNull
  public final ImageView inviteImg;

  /**
   * This is not a child view: bind assigns the root itself here, so lyInvite and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout lyInvite;

  @NonNull
  public final TextView tvCgyq;

  @NonNull
  public final TextView tvJxz;

  @NonNull
  public final TextView tvYdz;

  private ItemInviteCode2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView amountCgyq,
      @NonNull TextView amountCgyq2, @NonNull TextView amountJxz, @NonNull TextView amountJxz2,
      @NonNull TextView amountYdz, @NonNull TextView amountYdz2, @NonNull RTextView btnDetail,
      @NonNull ImageView btnRules, @NonNull TextView btnSave, @NonNull ImageView btnShare,
      @NonNull ImageView imgBg, @NonNull ImageView imgBg2, @NonNull ImageView imgBg3,
      @NonNull ImageView inviteImg, @NonNull ConstraintLayout lyInvite, @NonNull TextView tvCgyq,
      @NonNull TextView tvJxz, @NonNull TextView tvYdz) {
    this.rootView = rootView;
    this.amountCgyq = amountCgyq;
    this.amountCgyq2 = amountCgyq2;
    this.amountJxz = amountJxz;
    this.amountJxz2 = amountJxz2;
    this.amountYdz = amountYdz;
    this.amountYdz2 = amountYdz2;
    this.btnDetail = btnDetail;
    this.btnRules = btnRules;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgBg3 = imgBg3;
    this.inviteImg = inviteImg;
    this.lyInvite = lyInvite;
    this.tvCgyq = tvCgyq;
    this.tvJxz = tvJxz;
    this.tvYdz = tvYdz;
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
  public static ItemInviteCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself, so the binding wraps
   * the inflated root and not the parent. A non-null parent still lets the inflater build layout
   * params for the root. parent must be non-null whenever attachToParent is true, because addView
   * is called on it.
   */
  @NonNull
  public static ItemInviteCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_code2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including a root inflated elsewhere. For
   * example, if amount_jxz is absent, id holds R.id.amount_jxz when the block is left. The seven
   * later lookups never run, and the message ends with that id's resource name.
   */
  @NonNull
  public static ItemInviteCode2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.amount_cgyq;
      TextView amountCgyq = rootView.findViewById(id);
      if (amountCgyq == null) {
        break missingId;
      }

      id = R.id.amount_cgyq2;
      TextView amountCgyq2 = rootView.findViewById(id);
      if (amountCgyq2 == null) {
        break missingId;
      }

      id = R.id.amount_jxz;
      TextView amountJxz = rootView.findViewById(id);
      if (amountJxz == null) {
        break missingId;
      }

      id = R.id.amount_jxz2;
      TextView amountJxz2 = rootView.findViewById(id);
      if (amountJxz2 == null) {
        break missingId;
      }

      id = R.id.amount_ydz;
      TextView amountYdz = rootView.findViewById(id);
      if (amountYdz == null) {
        break missingId;
      }

      id = R.id.amount_ydz2;
      TextView amountYdz2 = rootView.findViewById(id);
      if (amountYdz2 == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      RTextView btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      ImageView btnRules = rootView.findViewById(id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_bg3;
      ImageView imgBg3 = rootView.findViewById(id);
      if (imgBg3 == null) {
        break missingId;
      }

      id = R.id.invite_img;
      ImageView inviteImg = rootView.findViewById(id);
      if (inviteImg == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id is not updated here. This step cannot
      // break to the throw; it can only fail with a cast error.
      ConstraintLayout lyInvite = (ConstraintLayout) rootView;

      id = R.id.tv_cgyq;
      TextView tvCgyq = rootView.findViewById(id);
      if (tvCgyq == null) {
        break missingId;
      }

      id = R.id.tv_jxz;
      TextView tvJxz = rootView.findViewById(id);
      if (tvJxz == null) {
        break missingId;
      }

      id = R.id.tv_ydz;
      TextView tvYdz = rootView.findViewById(id);
      if (tvYdz == null) {
        break missingId;
      }

      return new ItemInviteCode2Binding((ConstraintLayout) rootView, amountCgyq, amountCgyq2,
          amountJxz, amountJxz2, amountYdz, amountYdz2, btnDetail, btnRules, btnSave, btnShare,
          imgBg, imgBg2, imgBg3, inviteImg, lyInvite, tvCgyq, tvJxz, tvYdz);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. getResourceName gives the package:type/entry form, such as ending in
    // id/amount_jxz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
