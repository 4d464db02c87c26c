/*
 * Inflates or wraps the dialog_invite_bill layout and holds typed references to its twenty named
 * child views, so callers need no lookups of their own. Both inflate overloads funnel into bind,
 * which resolves every ID in a fixed order and only then builds the object through the private
 * constructor, so an instance always has every view present. A missing view stops binding with a
 * NullPointerException naming the first absent ID. The root is kept privately and exposed through
 * getRoot as a ConstraintLayout.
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

public final class DialogInviteBillBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final ImageView imgDecoratedLeft;

  @NonNull
  public final ImageView imgDecoratedRight;

  @NonNull
  public final TextView imgTitle01;

  @NonNull
  public final TextView imgTitle02;

  @NonNull
  public final TextView imgTitle03;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root, which bind never looks up
   * because it is the view passed in.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleTip2Delivery;

  @NonNull
  public final TextView titleTipDelivery;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View titleTipDeliveryLeft;

  @NonNull
  public final View titleTipDeliveryRight;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private DialogInviteBillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSave, @NonNull ImageView img, @NonNull ImageView img01,
      @NonNull ImageView img02, @NonNull ImageView img03, @NonNull ImageView imgDecoratedLeft,
      @NonNull ImageView imgDecoratedRight, @NonNull TextView imgTitle01,
      @NonNull TextView imgTitle02, @NonNull TextView imgTitle03,
      @NonNull ConstraintLayout lyContent, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView titleTip2Delivery,
      @NonNull TextView titleTipDelivery, @NonNull View titleTipDeliveryLeft,
      @NonNull View titleTipDeliveryRight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.img = img;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.imgDecoratedLeft = imgDecoratedLeft;
    this.imgDecoratedRight = imgDecoratedRight;
    this.imgTitle01 = imgTitle01;
    this.imgTitle02 = imgTitle02;
    this.imgTitle03 = imgTitle03;
    this.lyContent = lyContent;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleTip2Delivery = titleTip2Delivery;
    this.titleTipDelivery = titleTipDelivery;
    this.titleTipDeliveryLeft = titleTipDeliveryLeft;
    this.titleTipDeliveryRight = titleTipDeliveryRight;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and must be added by the caller.
   */
  @NonNull
  public static DialogInviteBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand afterward; parent is still
    // given so the layout's root attributes produce matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_invite_bill, parent, false);
    // Parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBillBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; it is assigned before each findViewById so that
    // after a break it still names the view that was missing.
    int id;
    // Each break leaves this labeled block and falls through to the exception below; only a full
    // pass reaches the return. Views are checked in the listed order, so if both img02 and title
    // are absent, img02 is the one reported.
    missingId: {
      id = R.id.btn_close;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class makes the assignment throw ClassCastException rather than reaching the null check.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = rootView.findViewById(id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      ImageView img02 = rootView.findViewById(id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      ImageView img03 = rootView.findViewById(id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.img_decorated_left;
      ImageView imgDecoratedLeft = rootView.findViewById(id);
      if (imgDecoratedLeft == null) {
        break missingId;
      }

      id = R.id.img_decorated_right;
      ImageView imgDecoratedRight = rootView.findViewById(id);
      if (imgDecoratedRight == null) {
        break missingId;
      }

      id = R.id.img_title_01;
      TextView imgTitle01 = rootView.findViewById(id);
      if (imgTitle01 == null) {
        break missingId;
      }

      id = R.id.img_title_02;
      TextView imgTitle02 = rootView.findViewById(id);
      if (imgTitle02 == null) {
        break missingId;
      }

      id = R.id.img_title_03;
      TextView imgTitle03 = rootView.findViewById(id);
      if (imgTitle03 == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_tip2_delivery;
      TextView titleTip2Delivery = rootView.findViewById(id);
      if (titleTip2Delivery == null) {
        break missingId;
      }

      id = R.id.title_tip_delivery;
      TextView titleTipDelivery = rootView.findViewById(id);
      if (titleTipDelivery == null) {
        break missingId;
      }

      id = R.id.title_tip_delivery_left;
      View titleTipDeliveryLeft = rootView.findViewById(id);
      if (titleTipDeliveryLeft == null) {
        break missingId;
      }

      id = R.id.title_tip_delivery_right;
      View titleTipDeliveryRight = rootView.findViewById(id);
      if (titleTipDeliveryRight == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind is handed a root of another type,
      // even when every child was found.
      return new DialogInviteBillBinding((ConstraintLayout) rootView, btnClose, btnSave, img, img01,
          img02, img03, imgDecoratedLeft, imgDecoratedRight, imgTitle01, imgTitle02, imgTitle03,
          lyContent, title, title2, title3, title4, titleTip2Delivery, titleTipDelivery,
          titleTipDeliveryLeft, titleTipDeliveryRight);
    }
    // Converts the numeric ID into its resource name for the message, so a missing btn_save is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
