/*
 * Binds item_withdraw_slide, whose root is a LinearLayout rather than a ConstraintLayout, and
 * exposes eight views, including an EasySwipeMenuLayout and an inner ConstraintLayout. inflate
 * builds the tree and hands its root to bind. bind looks up each id in turn and returns a binding
 * only when all eight are found; otherwise it throws with the name of the first missing id.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.view.BoldTextView;

public final class ItemWithdrawSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EasySwipeMenuLayout em;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final BoldTextView title;

  private ItemWithdrawSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout content, @NonNull EasySwipeMenuLayout em, @NonNull ImageView img,
      @NonNull TextView line, @NonNull TextView right, @NonNull TextView subTitle,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.em = em;
    this.img = img;
    this.line = line;
    this.right = right;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is this layout's top view. The parent, when given, only
    // supplies layout parameters, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_withdraw_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawSlideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a null result leaves id on the failing entry; with content
    // missing, the message names content even if em is also missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.em;
      // The generic findViewById casts to the declared type here, so the view with id em must be
      // an EasySwipeMenuLayout or a ClassCastException is thrown.
      EasySwipeMenuLayout em = rootView.findViewById(id);
      if (em == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to LinearLayout fails with
      // ClassCastException if the root is another kind of view.
      return new ItemWithdrawSlideBinding((LinearLayout) rootView, arrow, content, em, img, line,
          right, subTitle, title);
    }
    // Only reached via a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
